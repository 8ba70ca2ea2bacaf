// Stand-in for com.facebook.ads.NativeBannerAd (Audience Network SDK): plain stand-in; see
// NativeAdBase.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public final class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /** Nothing is loaded, so there is nothing to register. */
    public void registerViewForInteraction(View view, MediaView adIconView, List<View> clickableViews) {
    }
}
