package app.status.adapters.holders;

import android.view.View;

import app.permission.SavedMediaOpenViewer;

import com.lanvedor.status.saver.activities.SavedMediaActivity;

import statussaver.savevideos.savestory.saveimages.R;

import unnamed.SavedMediaInterstitialRunnable;
import unnamed.StatusImageRowClickListener;

/**
 * Opens a saved video in MediaPlayer, through the interstitial when one is loaded. The path and
 * the video kind (adShown true) are kept on the activity for the ad's closed callback.
 */
public final class DeviceVideoClickListener implements View.OnClickListener {
    public final DeviceVideoHolder holder;
    public final String filePath;

    public DeviceVideoClickListener(DeviceVideoHolder holder, String filePath) {
        this.holder = holder;
        this.filePath = filePath;
    }

    @Override
    public final void onClick(View view) {
        SavedMediaActivity activity = (SavedMediaActivity) holder.view.getContext();
        activity.pendingPath = filePath;
        activity.adShown = true;
        StatusImageRowClickListener.showAdOrOpen(activity.findCachedView(R.id.rl_ad_loading), activity.interstitialAd, activity.interstitialHelper,
                new SavedMediaInterstitialRunnable(0, activity), new SavedMediaInterstitialRunnable(1, activity), new SavedMediaOpenViewer(activity));
    }
}
