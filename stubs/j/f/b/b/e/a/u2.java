// Stand-in for an internal class of Google Mobile Ads (the mediation adapter creator) under R8's
// name j.f.b.b.e.a.u2: plain stand-in; there are no adapters here.
package j.f.b.b.e.a;

public final class u2 {
    public u2() {
    }
}
