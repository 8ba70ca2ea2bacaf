package unnamed;

import android.view.View;

import app.permission.NoOpScanListener2;
import app.permission.StatusVideoOpenPlayer;
import app.status.adapters.holders.StatusVideoHolder;

import com.lanvedor.status.saver.activities.StatusVideo;

import statussaver.savevideos.savestory.saveimages.R;

/**
 * Row listener of the status videos grid. Kind 0 downloads the status, kind 1 plays it in
 * MediaPlayer, through the interstitial when one is loaded; any other kind throws a
 * NullPointerException.
 */
public final class StatusVideoRowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final String filePath;

    public StatusVideoRowClickListener(int kind, Object holder, String filePath) {
        this.kind = kind;
        this.holder = holder;
        this.filePath = filePath;
    }

    @Override
    public final void onClick(View view) {
        StatusVideo video = (StatusVideo) ((StatusVideoHolder) this.holder).view.getContext();
        if (kind == 0) {
            StatusImageRowClickListener.download(video, filePath, NoOpScanListener2.INSTANCE);
            return;
        }
        if (kind != 1) {
            throw null;
        }
        video.selectedPath = filePath;
        StatusImageRowClickListener.showAdOrOpen(video.findCachedViewById(R.id.rl_ad_loading), video.interstitialAd, video.bannerAd,
                new StatusVideoAdRunnable(0, video), new StatusVideoAdRunnable(1, video), new StatusVideoOpenPlayer(video));
    }
}
