/*
 * Single-argument callback that casts its argument to a Facebook InterstitialAd, throws on null,
 * and stores it in the SplashActivity's interstitialAd field, overwriting any earlier ad.
 */
package app.permission;

import com.facebook.ads.InterstitialAd;
import com.lanvedor.status.saver.activities.SplashActivity;

import kotlin.jvm.internal.Intrinsics;
import r.q.b.h;
import kotlin.Unit;

public final class SplashSetInterstitial extends h implements r.q.a.l_2 {
    public final SplashActivity activity;

    @Override
    public Object c(Object obj) {
        InterstitialAd interstitial = (InterstitialAd) obj;
        Intrinsics.checkNotNullParameter(interstitial, "it");
        activity.interstitialAd = interstitial;
        return Unit.INSTANCE;
    }

    public SplashSetInterstitial(SplashActivity act) {
        super(1);
        activity = act;
    }
}
