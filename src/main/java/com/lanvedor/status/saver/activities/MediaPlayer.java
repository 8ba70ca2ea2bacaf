/*
 * Plays the single video named by the launching intent's "videoPath" extra in a VideoView, with a
 * seek bar and elapsed and total time labels. The bar counts whole seconds. Once the video is
 * prepared, playback starts and progressUpdater begins reposting itself on handler, moving the bar
 * and elapsed label while isPlaying is true; completion pauses and resets both. Dragging the bar
 * pauses playback, shows the dragged time, then seeks and resumes. The "mediaSaved" extra decides
 * whether the download row or the delete button is shown. The button clicks go to
 * MediaPlayerClickListener by type number, and a banner ad is placed when videoPlayerBanner asks
 * for one.
 */
package com.lanvedor.status.saver.activities;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.ContextHolder;
import app.ads.nativeads.NativeAdManager;
import app.statusmodel.StatusViewModel;

import com.lanvedor.status.saver.models.RemoteAdDetails;

import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import statussaver.savevideos.savestory.saveimages.R;
import timber.log.Timber;

public final class MediaPlayer extends AppCompatActivity {
    /**
     * Created lazily on its first getValue, which happens in onCreate when the banner data is
     * observed.
     */
    public final Lazy viewModel = ContextHolder.lazyViewModel(this, Reflection.getOrCreateKotlinClass(StatusViewModel.class), null, null, null, l.a.a.e.b.f);
    /**
     * Read from the "mediaSaved" extra: true hides the download row, false hides the delete
     * button.
     */
    public boolean isSaved;
    /**
     * onCreate overwrites the "" default with the extra, which is null when the intent lacks
     * "videoPath". Share and repost skip a null path, while download and delete throw on it
     * through checkNotNull.
     */
    public String videoPath = "";
    public HashMap viewCache;
    /**
     * Set true by startPlayback and false by pausePlayback. The play button toggles on it, and
     * progressUpdater moves the bar only while it is true.
     */
    public boolean isPlaying;
    /**
     * The seek bar position applied when the video is prepared.
     */
    public static final int initialPosition = 0;

    /**
     * Created on the main thread when the activity is constructed, so progressUpdater runs on the
     * UI thread and may touch views.
     */
    public final Handler handler = new Handler();
    // refreshes the seek bar and the elapsed time every 100 ms
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Only while playing, so a dragged thumb and the reset at the end stay as they are.
            if (isPlaying) {
                // For example, at 12,345 ms the bar gets 12 whole seconds, the same unit as the
                // max set in onPrepared, while the label is formatted from the raw "12345"
                // millisecond string.
                int crPosition = ((VideoView) findCachedViewById(R.id.v_play_media)).getCurrentPosition() / 1000;
                ((AppCompatSeekBar) findCachedViewById(R.id.appCompatSeekBar)).setProgress(crPosition);
                ((TextView) findCachedViewById(R.id.tv_current_duration)).setText(ContextHolder
                        .formatDuration(String.valueOf(((VideoView) findCachedViewById(R.id.v_play_media)).getCurrentPosition())));
            }
            // Reposts itself, so once started in onPrepared it keeps running on this handler every
            // 100 ms until onDestroy.
            handler.postDelayed(this, 100L);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);

        Timber.tag("Media_Player").e("user-viewedVideo");

        // getStringExtra returns null when the extra is absent.
        videoPath = getIntent().getStringExtra("videoPath");
        isSaved = getIntent().getBooleanExtra("mediaSaved", false);

        Log.e("checkValue111",   "check " + videoPath );
        if (isSaved) ((LinearLayout) findCachedViewById(R.id.ll_download_media)).setVisibility(View.GONE);
        else ((ImageButton) findCachedViewById(R.id.imageButton)).setVisibility(View.GONE);

        // Without a path the VideoView has no source, so onPrepared never fires and
        // progressUpdater is never started.
        if (videoPath != null) ((VideoView) findCachedViewById(R.id.v_play_media)).setVideoPath(videoPath);

        ((VideoView) findCachedViewById(R.id.v_play_media)).setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(android.media.MediaPlayer it) {
                // The bar max is the duration divided by 1000, so progress is in seconds; a 95,600
                // ms video gives a max of 95. The total label is formatted from the full
                // millisecond value. The post below starts the updater's cycle.
                startPlayback(MediaPlayer.this);
                ((AppCompatSeekBar) findCachedViewById(R.id.appCompatSeekBar)).setProgress(initialPosition);
                ((AppCompatSeekBar) findCachedViewById(R.id.appCompatSeekBar)).setMax(((VideoView) findCachedViewById(R.id.v_play_media)).getDuration() / 1000);
                ((TextView) findCachedViewById(R.id.tv_total_duration)).setText(ContextHolder.formatDuration(String.valueOf(((VideoView) findCachedViewById(R.id.v_play_media)).getDuration())));
                handler.postDelayed(progressUpdater, 100L);
            }
        });

        ((VideoView) findCachedViewById(R.id.v_play_media)).setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(android.media.MediaPlayer it) {
                // pausePlayback clears isPlaying, so the updater stops moving the bar before it is
                // reset to 0 and "00:00".
                pausePlayback();
                ((AppCompatSeekBar) findCachedViewById(R.id.appCompatSeekBar)).setProgress(0);
                ((TextView) findCachedViewById(R.id.tv_current_duration)).setText("00:00");
            }
        });

        ((ImageView) findCachedViewById(R.id.ic_playbtn)).setOnClickListener(new MediaPlayerClickListener(0,this));
        ((ImageButton) findCachedViewById(R.id.iv_btn_share)).setOnClickListener(new MediaPlayerClickListener(1,this));
        ((ImageButton) findCachedViewById(R.id.iv_btn_repost)).setOnClickListener(new MediaPlayerClickListener(2,this));
        ((ImageView) findCachedViewById(R.id.iv_back)).setOnClickListener(new MediaPlayerClickListener(3,this));
        ((LinearLayout) findCachedViewById(R.id.ll_download_media)).setOnClickListener(new MediaPlayerClickListener(4,this));
        ((ImageButton) findCachedViewById(R.id.imageButton)).setOnClickListener(new MediaPlayerClickListener(5,this));

        ((AppCompatSeekBar) findCachedViewById(R.id.appCompatSeekBar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pausing at the start of a drag leaves the thumb free until the drag ends.
                pausePlayback();
            }

            // Fires for both user drags and the updater's setProgress. The progress value is in
            // seconds, so it is multiplied by 1000 to get the milliseconds formatDuration takes;
            // progress 12 becomes "12000".
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((TextView) findCachedViewById(R.id.tv_current_duration)).setText(ContextHolder.formatDuration(String.valueOf(seekBar.getProgress() * 1000)));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ((VideoView) findCachedViewById(R.id.v_play_media)).seekTo(seekBar.getProgress() * 1000);
                // The seek uses progress times 1000, so any sub-second position is dropped. A drag
                // always ends in playback, even if the video was paused before the touch.
                startPlayback(MediaPlayer.this);
            }
        });

        ((StatusViewModel) viewModel.getValue()).repository.videoPlayerBanner.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object obj) {
                final RemoteAdDetails details = (RemoteAdDetails) obj;
                if (details.getShow()) {
                    ConstraintLayout layout = (ConstraintLayout) findCachedViewById(R.id.rl_layout);
                    if (layout != null) {
                        String admobId = getString(R.string.admob_video_player_banner);
                        Intrinsics.checkNotNullExpressionValue(admobId, "getString(R.string.admob_video_player_banner)");
                        String fNativeId = getString(R.string.facebook_video_preview_native_banner);
                        Intrinsics.checkNotNullExpressionValue(fNativeId, "getString(R.string.faceb…eo_preview_native_banner)");
                        // A new NativeAdManager is built for each emission with show true and is
                        // not kept in a field. The call takes the same form as the dashboard's,
                        // with the literal 1 and the banner layout.
                        NativeAdManager.selectPriority(new NativeAdManager(layout, admobId, fNativeId), details.getPriority(),
                                1, R.layout.facebook_native_banner_layout, null, 8);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removing the callback before super.onDestroy stops the self-reposting updater, which
        // would otherwise keep reading this activity's views after it is destroyed.
        handler.removeCallbacks(progressUpdater);
        super.onDestroy();
    }

    /**
     * Pauses the video, clears isPlaying and shows the play icon. Completion, the start of a seek
     * drag, the play button and back presses all call it.
     */
    public final void pausePlayback() {
        ((VideoView) findCachedViewById(R.id.v_play_media)).pause();
        isPlaying = false;

        ((ImageView) findCachedViewById(R.id.ic_playbtn)).setImageResource(R.drawable.ic_play_icon);
    }

    /**
     * Static, with the activity passed in. It mirrors pausePlayback: it starts the video, sets
     * isPlaying and shows the pause icon. onPrepared, the end of a seek drag and the play button
     * call it.
     */
    public static final void startPlayback(MediaPlayer $this$startPlayback) {
        ((VideoView) $this$startPlayback.findCachedViewById(R.id.v_play_media)).start();
        $this$startPlayback.isPlaying = true;
        ((ImageView) $this$startPlayback.findCachedViewById(R.id.ic_playbtn)).setImageResource(R.drawable.ic_pause_icon);
    }

    @Override
    public void onBackPressed() {
        // Stops the video before the back dispatcher runs.
        pausePlayback();
        // This override does not call super, so the dispatcher performs the default back handling,
        // finishing the activity unless another enabled callback is registered. The listener's
        // back and delete actions come through here as well, so the video is paused on those paths
        // too.
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * The same memoized lookup as in Dashboard: findViewById is called only while the cache holds
     * no non-null view for i.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
