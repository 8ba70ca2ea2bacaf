package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.permission.NoOpScanListener;
import app.permission.OpenPhotoPreview;
import app.status.adapters.holders.StatusImageHolder;

import com.facebook.ads.InterstitialAd;
import com.lanvedor.status.saver.activities.StatusImages;

import j.f.b.b.a.l_2;

import java.io.File;

import statussaver.savevideos.savestory.saveimages.R;

/**
 * Row listener of the status images grid. Kind 0 downloads the status, kind 1 opens it in
 * PhotoPreview, through the interstitial when one is loaded; any other kind throws a
 * NullPointerException.
 */
public final class StatusImageRowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final String filePath;

    public StatusImageRowClickListener(int kind, Object holder, String filePath) {
        this.kind = kind;
        this.holder = holder;
        this.filePath = filePath;
    }

    @Override
    public final void onClick(View view) {
        StatusImages images = (StatusImages) ((StatusImageHolder) this.holder).view.getContext();
        if (kind == 0) {
            download(images, filePath, NoOpScanListener.INSTANCE);
            return;
        }
        if (kind != 1) {
            throw null;
        }
        images.selectedPath = filePath;
        showAdOrOpen(images.findCachedViewById(R.id.rl_ad_loading), images.interstitialAd, images.bannerAd,
                new StatusImagesAdRunnable(0, images), new StatusImagesAdRunnable(1, images), new OpenPhotoPreview(images));
    }

    /**
     * With a loaded interstitial (Facebook first, then AdMob) this shows the loading overlay and
     * posts the runnable that shows the ad 1 s later; the ad's closed callback then opens the
     * viewer. Without a loaded ad the viewer opens at once.
     */
    public static void showAdOrOpen(View loading, InterstitialAd facebookAd, l_2 admobAd, Runnable showFacebook,
                                    Runnable showAdmob, r.q.a.a openViewer) {
        Runnable show = facebookAd != null && facebookAd.isAdLoaded() ? showFacebook
                : admobAd != null && admobAd.a() ? showAdmob : null;
        if (show == null) {
            openViewer.a();
            return;
        }
        loading.setVisibility(View.VISIBLE);
        new Handler().postDelayed(show, 1000L);
    }

    /**
     * Copies the file into the app_name folder under external storage and scans the copy; a file
     * of the same name there counts as already saved.
     */
    static void download(Context context, String path, MediaScannerConnection.OnScanCompletedListener listener) {
        File folder = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
        File savedFile = new File(folder, new File(path).getName());
        if (savedFile.exists()) {
            Toast.makeText(context, "Already Exist", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            kotlin.io.FilesKt.copyTo(new File(path), savedFile, false, 8192);
            Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("checkSelectedEx", "posi " + e);
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{savedFile.getAbsolutePath()}, null, listener);
    }
}
