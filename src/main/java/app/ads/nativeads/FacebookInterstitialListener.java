/*
 * Forwards Facebook interstitial events to the three functions given at construction: dismissal
 * runs onDismissed, an error is logged and runs onFailed, and a load is logged and reaches
 * onLoaded. Display, click and impression events do nothing.
 */
package app.ads.nativeads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import r.q.a.l_2;
import timber.log.Timber;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final r.q.a.a onDismissed;
    public final r.q.a.a onFailed;
    public final l_2 onLoaded;
    public final InterstitialAd interstitialAd;

    public FacebookInterstitialListener(r.q.a.a onDismissed, r.q.a.a onFailed, l_2 onLoaded, InterstitialAd interstitialAd) {
        this.onDismissed = onDismissed;
        this.onFailed = onFailed;
        this.onLoaded = onLoaded;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        onDismissed.a();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        String message = "loadFaceBookInterstitial failed : " + adError;
        Timber.e(message, new Object[0]);
        onFailed.a();
    }

    /**
     * Passes the InterstitialAd held since construction, not the Ad argument, to onLoaded.c; both
     * this and the error message are logged at error level through Timber.e.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        String message = "loadFaceBookInterstitial loaded: " + ad;
        Timber.e(message, new Object[0]);
        onLoaded.c(interstitialAd);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
