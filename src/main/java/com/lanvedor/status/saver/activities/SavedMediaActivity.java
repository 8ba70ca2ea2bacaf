/*
 * Lists the images and videos the app has saved, in two tabs, and loads this screen's ads.
 * onCreate attaches SavedMediaAdObserver to the view model's interstitial and banner settings,
 * labels the two pager tabs, creates the app's folder under external storage and wires the back
 * icon. Each onResume queries MediaStore for image and video paths containing "Status Saver",
 * newest first, and hands the lists to StatusViewModel's mediaList and fileList. Because this runs
 * on every resume, the lists are rebuilt when the screen comes back, for example after a delete in
 * PhotoPreview.
 */
package com.lanvedor.status.saver.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.permission.SavedMediaActionThree;
import app.permission.SavedMediaActionTwo;
import app.permission.SavedMediaOpenAlt;
import app.permission.SavedMediaOpenViewer;
import app.permission.SavedMediaSetPlayer;
import app.permission.SavedMediaSetInterstitial;
import app.ads.settings.MediaContext;
import app.core.ContextHolder;
import app.statusmodel.StatusViewModel;

import com.facebook.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import file.share.smartViewPager.SmartViewPager;

import j.f.b.b.a.l_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import o.p.n_2;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import statussaver.savevideos.savestory.saveimages.R;
import timber.log.Timber;

public final class SavedMediaActivity extends AppCompatActivity {
    public HashMap viewCache;
    public l_2 interstitialHelper;
    public InterstitialAd interstitialAd;
    public boolean adShown;
    public String pendingPath;
    public String pendingTitle;
    /**
     * onResume writes the path lists into this view model, and the ad observers read its
     * repository.
     */
    public final Lazy viewModel = ContextHolder.lazyViewModel(this, Reflection.getOrCreateKotlinClass(StatusViewModel.class), null, null, null, l.a.a.e.b.f);

    /**
     * Called from SavedMediaAdObserver for priorities 0 and 2. The unit id comes from
     * admob_interstitial_saved_media, and the priority is passed on to SavedMediaActionTwo.
     */
    public static final void loadAdmobSavedMediaAd(SavedMediaActivity activity, int priority) {
        String string = activity.getString(R.string.admob_interstitial_saved_media);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.admob_interstitial_saved_media)");
        ContextHolder.loadAdmobInterstitial(activity, string, new SavedMediaSetPlayer(activity),
                new SavedMediaActionTwo(activity, priority), new SavedMediaOpenViewer(activity));
    }

    /**
     * Called from SavedMediaAdObserver for priorities 1 and 3. The priority is passed on to
     * SavedMediaActionThree.
     */
    public static final void loadFacebookSavedMediaAd(SavedMediaActivity activity, int priority) {
        String string = activity.getString(R.string.facebook_saved_media_intistitial);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.faceb\u2026_saved_media_intistitial)");
        ContextHolder.loadFacebookInterstitial(activity, string, new SavedMediaSetInterstitial(activity),
                new SavedMediaActionThree(activity, priority), new SavedMediaOpenAlt(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Action 0 loads an interstitial whenever the setting has show set.
        getViewModel().repository.savedMediaInterstitial.observe(this, new SavedMediaAdObserver<>(0, this));

        ((TabLayout) findCachedView(R.id.simpleTabLayout)).setupWithViewPager((SmartViewPager) findCachedView(R.id.smartViewPager));
        // setupWithViewPager builds the tabs from the pager's adapter, so at least two pages must
        // exist. Otherwise getTabAt returns null and checkNotNull throws. The titles are set only
        // after that setup.
        TabLayout.Tab i = ((TabLayout) findCachedView(R.id.simpleTabLayout)).getTabAt(0);
        Intrinsics.checkNotNull(i);
        Intrinsics.checkNotNullExpressionValue(i, "simpleTabLayout.getTabAt(0)!!");
        i.setText("Images");
        TabLayout.Tab i2 = ((TabLayout) findCachedView(R.id.simpleTabLayout)).getTabAt(1);
        Intrinsics.checkNotNull(i2);
        Intrinsics.checkNotNullExpressionValue(i2, "simpleTabLayout.getTabAt(1)!!");
        i2.setText("Videos");

        // Action 1 places the native banner into rl_layout.
        getViewModel().repository.savedMediaBanner.observe(this, new SavedMediaAdObserver<>(1, this));
        // This is the same folder the download action in PhotoPreviewClickListener copies into.
        File file = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        if (!file.exists()) {
            file.mkdir();
        }
        ((ImageView) findCachedView(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SavedMediaActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    // Looks views up once and keeps them in a cache by id.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Saved images
        StatusViewModel imagesModel = getViewModel();
        // mediaList receives image paths here; fileList below receives video paths.
        n_2<ArrayList<String>> savedImages = imagesModel.mediaList;
        MediaContext imageSource = imagesModel.repository.media;
        Objects.requireNonNull(imageSource);
        ArrayList<String> images = new ArrayList<>();
        // Only paths containing "Status Saver" (the app_name folder) match, newest first by datetaken. The
        // "like?" placeholder takes its pattern from the selection args.
        Cursor imageCursor = imageSource.context.getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, "_data like?",
                        new String[]{"%Status Saver%"}, "datetaken DESC");
        // The column index stays null only when the query returned no cursor, and then the loop
        // below never reads it.
        Integer imageColumn = imageCursor != null ? Integer.valueOf(imageCursor.getColumnIndexOrThrow("_data")) : null;
        // Rows arrive in datetaken DESC order, so the first path is the newest image. For example,
        // a row /sdcard/Status Saver/a.jpg matches the like pattern and is kept.
        while (imageCursor != null && imageCursor.moveToNext()) {
            String path = imageCursor.getString(imageColumn.intValue());
            File file = new File(path);
            Timber.e("JordanStatusVideos  " + path, new Object[0]);
            images.add(file.getAbsolutePath());
        }
        if (imageCursor != null) {
            imageCursor.close();
        }
        // The list is passed to i even when empty, so a query with no matches still hands over an
        // empty list.
        savedImages.i(images);

        // Saved videos
        StatusViewModel videosModel = getViewModel();
        n_2<ArrayList<String>> savedVideos = videosModel.fileList;
        MediaContext videoSource = videosModel.repository.media;
        Objects.requireNonNull(videoSource);
        ArrayList<String> videos = new ArrayList<>();
        // Same query as for images, but against the video table.
        Cursor videoCursor = videoSource.context.getContentResolver()
                .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, "_data like?",
                        new String[]{"%Status Saver%"}, "datetaken DESC");
        Integer videoColumn = null;
        if (videoCursor != null) {
            videoColumn = videoCursor.getColumnIndexOrThrow("_data");
        }
        while (videoCursor != null && videoCursor.moveToNext()) {
            String path = videoCursor.getString(videoColumn.intValue());
            File file = new File(path);
            Timber.e("JordanStatusVideos  " + path, new Object[0]);
            videos.add(file.getAbsolutePath());
        }
        if (videoCursor != null) {
            videoCursor.close();
        }
        savedVideos.i(videos);
    }

    /**
     * Forces the lazy view model. Every call returns the same instance held by viewModel.
     */
    public final StatusViewModel getViewModel() {
        return (StatusViewModel) this.viewModel.getValue();
    }
}
