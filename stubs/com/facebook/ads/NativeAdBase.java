// Stand-in for com.facebook.ads.NativeAdBase (Audience Network SDK), the common base of NativeAd and
// NativeBannerAd: plain stand-in. A load never succeeds: it reports "no fill" to the listener later,
// on the main thread, so the asset getters have nothing to give (null / false).
package com.facebook.ads;

import android.content.Context;

public abstract class NativeAdBase implements Ad {
    private final String placementId;

    NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig<NativeAdListener> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(LoadConfig<NativeAdListener> config) {
        config.postNoFill(this);
    }

    /** No views are registered while nothing is loaded. */
    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + placementId + "}";
    }
}
