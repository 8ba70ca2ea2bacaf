/*
 * Runs for a StatusVideo activity held as an untyped target. Unless the activity is finishing, it
 * hides the rl_ad_loading overlay, then shows the InterstitialAd for kind 0 or calls f on the
 * bannerAd field for kind 1. Other kinds throw NullPointerException.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.facebook.ads.InterstitialAd;
import com.lanvedor.status.saver.activities.StatusVideo;

import j.f.b.b.a.l_2;

import statussaver.savevideos.savestory.saveimages.R;
import kotlin.jvm.internal.Intrinsics;

public final class StatusVideoAdRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * target must be a StatusVideo instance, or the casts in run throw ClassCastException.
     */
    public StatusVideoAdRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Hides the loading overlay and shows the ad, unless the activity is closing. */
    @Override
    public final void run() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                // When the activity is finishing, run returns without touching views or ads.
                if (!((StatusVideo) this.target).isFinishing()) {
                    RelativeLayout layout = (RelativeLayout) ((StatusVideo) this.target).findCachedViewById(R.id.rl_ad_loading);
                    // Throws NullPointerException if findCachedViewById returns null for
                    // rl_ad_loading.
                    Intrinsics.checkNotNullExpressionValue(layout, "rl_ad_loading");
                    // 8 is View.GONE, so the overlay is removed from layout, not just made
                    // invisible.
                    layout.setVisibility(8);
                    l_2 bannerAd = ((StatusVideo) this.target).bannerAd;
                    // Throws NullPointerException when bannerAd is unset, with the overlay already
                    // hidden.
                    Intrinsics.checkNotNull(bannerAd);
                    bannerAd.f();
                }
                return;
            }
            throw null;
        }
        if (!((StatusVideo) this.target).isFinishing()) {
            RelativeLayout layout = (RelativeLayout) ((StatusVideo) this.target).findCachedViewById(R.id.rl_ad_loading);
            Intrinsics.checkNotNullExpressionValue(layout, "rl_ad_loading");
            layout.setVisibility(8);
            InterstitialAd interstitialAd = ((StatusVideo) this.target).interstitialAd;
            // Throws NullPointerException when interstitialAd is unset, after hiding the overlay.
            Intrinsics.checkNotNull(interstitialAd);
            interstitialAd.show();
        }
    }
}
