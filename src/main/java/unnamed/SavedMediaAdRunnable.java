/*
 * Runs on behalf of a SavedMediaActivity held as an untyped target. Both kinds first check whether
 * the activity is finishing and, if it is not, hide the rl_ad_loading overlay before acting. Kind
 * 0 then shows the activity's InterstitialAd, and kind 1 calls f on its interstitialHelper. Any
 * other kind throws NullPointerException.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.facebook.ads.InterstitialAd;
import com.lanvedor.status.saver.activities.SavedMediaActivity;

import j.f.b.b.a.l_2;

import statussaver.savevideos.savestory.saveimages.R;
import kotlin.jvm.internal.Intrinsics;

public final class SavedMediaAdRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * target must be a SavedMediaActivity, or the casts in run throw ClassCastException.
     */
    public SavedMediaAdRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Hides the loading overlay and shows the ad, unless the activity is closing. */
    @Override
    public final void run() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                // A finishing activity skips all view and ad work, and the runnable simply
                // returns.
                if (!((SavedMediaActivity) this.target).isFinishing()) {
                    RelativeLayout layout = (RelativeLayout) ((SavedMediaActivity) this.target).findCachedView(R.id.rl_ad_loading);
                    // Throws NullPointerException when findCachedView cannot find rl_ad_loading.
                    Intrinsics.checkNotNullExpressionValue(layout, "rl_ad_loading");
                    // 8 is View.GONE, so the overlay stops taking space in the layout as well as
                    // disappearing.
                    layout.setVisibility(8);
                    l_2 interstitialHelper = ((SavedMediaActivity) this.target).interstitialHelper;
                    // Throws NullPointerException when interstitialHelper was never set.
                    Intrinsics.checkNotNull(interstitialHelper);
                    interstitialHelper.f();
                }
                return;
            }
            throw null;
        }
        if (!((SavedMediaActivity) this.target).isFinishing()) {
            RelativeLayout layout = (RelativeLayout) ((SavedMediaActivity) this.target).findCachedView(R.id.rl_ad_loading);
            Intrinsics.checkNotNullExpressionValue(layout, "rl_ad_loading");
            layout.setVisibility(8);
            InterstitialAd interstitialAd = ((SavedMediaActivity) this.target).interstitialAd;
            // Throws NullPointerException when interstitialAd was never set, after the overlay is
            // already hidden.
            Intrinsics.checkNotNull(interstitialAd);
            interstitialAd.show();
        }
    }
}
