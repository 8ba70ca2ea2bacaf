// Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAd (with its loaded-listener as k.a)
// under R8's name j.f.b.b.a.u.k: plain stand-in. No ad ever loads, so nothing here is instantiated.
package j.f.b.b.a.u;

import android.graphics.drawable.Drawable;

public abstract class k {
    /** destroy. */
    public abstract void a();

    /** getBody. */
    public abstract String c();

    /** getCallToAction. */
    public abstract String d();

    /** getHeadline. */
    public abstract String e();

    /** getIcon. */
    public abstract Image f();

    /** getMediaContent. */
    public abstract MediaContent h();

    /** OnUnifiedNativeAdLoadedListener. */
    public interface a {
        void a(k ad);
    }

    /** NativeAd.Image. */
    public abstract static class Image {
        /** getDrawable. */
        public abstract Drawable a();
    }

    /** MediaContent: the video or image that a MediaView shows. */
    public interface MediaContent {
    }
}
