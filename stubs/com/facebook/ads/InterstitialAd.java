// Stand-in for com.facebook.ads.InterstitialAd (Audience Network SDK): plain stand-in. A load never
// succeeds: it reports "no fill" to the listener later, on the main thread.
package com.facebook.ads;

import android.content.Context;

public final class InterstitialAd implements Ad {
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(LoadConfig<InterstitialAdListener> config) {
        config.postNoFill(this);
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Nothing is loaded, so nothing is shown. */
    public boolean show() {
        return false;
    }

    @Override
    public String toString() {
        return "InterstitialAd{" + placementId + "}";
    }
}
