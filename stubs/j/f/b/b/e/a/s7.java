// Stand-in for an internal class of Google Mobile Ads (the task that creates an AdLoader builder
// for an ad unit) under R8's name j.f.b.b.e.a.s7: plain stand-in.
package j.f.b.b.e.a;

import android.content.Context;

public final class s7 {
    private final String adUnitId;

    public s7(n7 clientApi, Context context, String adUnitId, u2 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    /** Creates the builder for this ad unit. */
    public g8 b(Context context, boolean remote) {
        return new g8(adUnitId);
    }
}
