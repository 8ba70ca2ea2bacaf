// Stand-in for an internal class of Google Mobile Ads (wrapper of an OnUnifiedNativeAdLoadedListener)
// under R8's name j.f.b.b.e.a.h2: plain stand-in.
package j.f.b.b.e.a;

import j.f.b.b.a.u.k;

public final class h2 {
    public final k.a a;

    public h2(k.a listener) {
        this.a = listener;
    }
}
