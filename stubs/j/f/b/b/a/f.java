// Stand-in for com.google.android.gms.ads.AdSize under R8's name j.f.b.b.a.f: plain stand-in.
package j.f.b.b.a;

public final class f {
    /** AdSize.BANNER, 320 x 50 dp. */
    public static final f g = new f(320, 50);

    private final int width;
    private final int height;

    private f(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
