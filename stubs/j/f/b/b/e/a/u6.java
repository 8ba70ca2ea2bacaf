// Stand-in for an internal class of Google Mobile Ads (wrapper of an AdListener) under R8's name
// j.f.b.b.e.a.u6: plain stand-in.
package j.f.b.b.e.a;

import j.f.b.b.a.c;

public final class u6 {
    public final c a;

    public u6(c listener) {
        this.a = listener;
    }
}
