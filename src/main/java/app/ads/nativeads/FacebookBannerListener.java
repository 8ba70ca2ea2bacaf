/*
 * Reacts to the Facebook banner built by NativeAdManager.loadFacebookBanner; only onError acts,
 * the other events do nothing.
 */
package app.ads.nativeads;

import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class FacebookBannerListener implements AdListener {
    public final NativeAdManager manager;
    public final int priority;
    public final RelativeLayout container;

    public FacebookBannerListener(NativeAdManager manager, int priority, RelativeLayout container) {
        this.manager = manager;
        this.priority = priority;
        this.container = container;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Priority 3 starts on Facebook, so its failure moves to an AdMob banner; defaults 12 sets
        // both size and unit-id bits, and loadBanner clears this banner from the container first.
        if (priority == 3) {
            NativeAdManager.loadBanner(manager, priority, container, null, null, 12);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
