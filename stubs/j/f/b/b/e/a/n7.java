// Stand-in for an internal class of Google Mobile Ads (the client API used to build an AdLoader)
// under R8's name j.f.b.b.e.a.n7: plain stand-in; it carries nothing here.
package j.f.b.b.e.a;

public final class n7 {
}
