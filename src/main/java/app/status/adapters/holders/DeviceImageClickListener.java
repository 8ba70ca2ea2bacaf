package app.status.adapters.holders;

import android.view.View;

import app.permission.SavedMediaOpenViewer;

import com.lanvedor.status.saver.activities.SavedMediaActivity;

import statussaver.savevideos.savestory.saveimages.R;

import unnamed.SavedMediaAdRunnable;
import unnamed.StatusImageRowClickListener;

/**
 * Opens a saved image in PhotoPreview, through the interstitial when one is loaded. The path and
 * the image kind (adShown false) are kept on the activity for the ad's closed callback.
 */
public final class DeviceImageClickListener implements View.OnClickListener {
    public final DeviceImageHolder holder;
    public final String filePath;

    public DeviceImageClickListener(DeviceImageHolder holder, String filePath) {
        this.holder = holder;
        this.filePath = filePath;
    }

    @Override
    public final void onClick(View view) {
        SavedMediaActivity activity = (SavedMediaActivity) holder.view.getContext();
        activity.pendingTitle = filePath;
        activity.adShown = false;
        StatusImageRowClickListener.showAdOrOpen(activity.findCachedView(R.id.rl_ad_loading), activity.interstitialAd, activity.interstitialHelper,
                new SavedMediaAdRunnable(0, activity), new SavedMediaAdRunnable(1, activity), new SavedMediaOpenViewer(activity));
    }
}
