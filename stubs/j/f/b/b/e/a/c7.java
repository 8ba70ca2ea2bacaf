// Stand-in for an internal class of Google Mobile Ads (the factory of request parcels) under R8's
// name j.f.b.b.e.a.c7: plain stand-in; the request itself serves as the parcel.
package j.f.b.b.e.a;

import android.content.Context;

public final class c7 {
    private c7() {
    }

    public static l9 a(Context context, l9 request) {
        return request;
    }
}
