// Stand-in for com.google.android.gms.ads.VideoOptions (with its Builder as s_2.a) under R8's name
// j.f.b.b.a.s_2: plain stand-in.
package j.f.b.b.a;

public final class s_2 {
    private final boolean startMuted;

    /** The second parameter is R8's constructor-access marker; it is not read. */
    public s_2(a builder, Object unused) {
        this.startMuted = builder.a;
    }

    /** VideoOptions.Builder; a = startMuted. */
    public static final class a {
        public boolean a = true;

        public a() {
        }
    }
}
