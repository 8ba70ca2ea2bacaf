// Stand-in for com.google.android.gms.ads.AdRequest (with its Builder as e.a) under R8's name
// j.f.b.b.a.e: plain stand-in; a request carries nothing here.
package j.f.b.b.a;

public final class e {
    public e(a builder) {
    }

    /** AdRequest.Builder. */
    public static final class a {
        public a() {
        }
    }
}
