/*
 * Receives each new ad through a(k), logs it with the manager's tag, and hands it to
 * AdmobNativeLoadHandler on the IO dispatcher, which then launches AdmobNativeBindTask on the main
 * dispatcher to bind it.
 */
package app.ads.nativeads;

import android.util.Log;

import app.core.ContextHolder;

import j.f.b.b.a.u.k;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import timber.log.Timber;

public final class AdmobNativeLoadListener implements k.a {
    public final NativeAdManager manager;

    @Override
    public final void a(k unifiedNativeAd) {
        // With tag "home" the message is "Success to load home Ad"; the default empty tag leaves
        // two spaces.
        StringBuilder builder = new StringBuilder("Success to load ");
        builder.append(manager.tag);
        builder.append(" Ad");
        Timber.tag("success_load_native").i(builder.toString(), new Object[0]);
        Log.e("test_ads", "admob loaded");
        // release the ad shown before
        k previousAd = manager.unifiedNativeAd;
        if (previousAd != null) {
            previousAd.a();
        }
        // manager.unifiedNativeAd still holds the previous ad until the bind task replaces it.
        ContextHolder.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), 0, new AdmobNativeLoadHandler(this, unifiedNativeAd, null), 2, null);
    }

    public AdmobNativeLoadListener(NativeAdManager nativeAdManager) {
        manager = nativeAdManager;
    }
}
