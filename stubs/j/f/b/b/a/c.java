// Stand-in for com.google.android.gms.ads.AdListener under R8's name j.f.b.b.a.c: plain stand-in.
// Every callback does nothing unless a subclass overrides it.
package j.f.b.b.a;

public abstract class c {
    public c() {
    }

    /** onAdClosed. */
    public void b() {
    }

    /** onAdFailedToLoad(int errorCode). */
    public void c(int errorCode) {
    }

    /** onAdFailedToLoad(LoadAdError). */
    public void d(m_2 error) {
    }

    /** onAdLeftApplication. */
    public void f() {
    }

    /** onAdLoaded. */
    public void g() {
    }

    /** onAdOpened. */
    public void h() {
    }

    /** onAdClicked. */
    public void n() {
    }
}
