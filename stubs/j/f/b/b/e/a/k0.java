// Stand-in for an internal class of Google Mobile Ads (parcel of NativeAdOptions) under R8's name
// j.f.b.b.e.a.k0: plain stand-in.
package j.f.b.b.e.a;

import j.f.b.b.a.u.d;

public final class k0 {
    public final d a;

    public k0(d options) {
        this.a = options;
    }
}
