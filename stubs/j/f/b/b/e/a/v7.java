// Stand-in for an internal class of Google Mobile Ads (the client singleton holding the client API)
// under R8's name j.f.b.b.e.a.v7: plain stand-in.
package j.f.b.b.e.a;

public final class v7 {
    public static final v7 a = new v7();

    public final n7 c = new n7();

    private v7() {
    }
}
