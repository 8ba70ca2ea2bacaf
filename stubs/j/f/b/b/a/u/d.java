// Stand-in for com.google.android.gms.ads.formats.NativeAdOptions (with its Builder as d.a) under
// R8's name j.f.b.b.a.u.d: plain stand-in.
package j.f.b.b.a.u;

import j.f.b.b.a.s_2;

public final class d {
    private final s_2 videoOptions;
    private final int adChoicesPlacement;

    /** The second parameter is R8's constructor-access marker; it is not read. */
    public d(a builder, Object unused) {
        this.videoOptions = builder.d;
        this.adChoicesPlacement = builder.e;
    }

    /** NativeAdOptions.Builder; d = video options, e = AdChoices placement (1 = top right). */
    public static final class a {
        public s_2 d;
        public int e = 1;

        public a() {
        }
    }
}
