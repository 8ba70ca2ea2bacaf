/*
 * Single-argument callback that casts its argument to a Facebook InterstitialAd, rejects null, and
 * stores it in the StatusVideo screen's interstitialAd field, replacing any earlier ad.
 */
package app.permission;

import com.facebook.ads.InterstitialAd;
import com.lanvedor.status.saver.activities.StatusVideo;

import kotlin.jvm.internal.Intrinsics;
import r.q.b.h;
import kotlin.Unit;

public final class StatusVideoSetInterstitial extends h implements r.q.a.l_2 {
    public final StatusVideo video;

    @Override
    public Object c(Object obj) {
        InterstitialAd interstitial = (InterstitialAd) obj;
        Intrinsics.checkNotNullParameter(interstitial, "it");
        video.interstitialAd = interstitial;
        return Unit.INSTANCE;
    }

    public StatusVideoSetInterstitial(StatusVideo vd) {
        super(1);
        video = vd;
    }
}
