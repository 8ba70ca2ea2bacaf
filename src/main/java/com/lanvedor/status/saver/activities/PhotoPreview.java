/*
 * Shows one image full screen from the path in the starting intent and wires the screen's buttons
 * to PhotoPreviewClickListener. Each listener gets this activity as its target, so each action
 * reads imagePath from here. The mediaSaved extra decides whether the download row or the delete
 * button stays visible. A native banner is added to rl_layout whenever the shared view model's
 * imagePreviewBanner setting has show set. Views are fetched through findCachedView, so each id is
 * searched once.
 */
package com.lanvedor.status.saver.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.ContextHolder;
import app.ads.nativeads.NativeAdManager;
import app.statusmodel.StatusViewModel;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.lanvedor.status.saver.models.RemoteAdDetails;

import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import statussaver.savevideos.savestory.saveimages.R;
import timber.log.Timber;

public final class PhotoPreview extends AppCompatActivity {
    public boolean mediaSaved;
    public HashMap viewCache;
    /**
     * Set from the "imagePath" extra in onCreate before any listener is attached. It can be null
     * when the extra is absent. Of the listener's actions, only share checks for null; repost,
     * download and delete fail on it.
     */
    public String imagePath;
    /**
     * Resolved on the first getValue call, which happens in onCreate when the banner observer is
     * attached.
     */
    public final Lazy viewModel = ContextHolder.lazyViewModel(this, Reflection.getOrCreateKotlinClass(StatusViewModel.class), null, null, null, l.a.a.e.b.f);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        Timber.tag("Photo_Viewed").e("user-viewedPhoto");
        this.imagePath = getIntent().getStringExtra("imagePath");
        boolean booleanExtra = getIntent().getBooleanExtra("mediaSaved", false);
        this.mediaSaved = booleanExtra;
        // When mediaSaved is true, the screen offers delete (imageButton, action 4) but not
        // download. When it is false, it offers download (ll_download_media, action 3) but not
        // delete.
        if (booleanExtra) {
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.ll_download_media);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "ll_download_media");
            linearLayout.setVisibility(8);
        } else {
            ImageButton imageButton = (ImageButton) findCachedView(R.id.imageButton);
            Intrinsics.checkNotNullExpressionValue(imageButton, "imageButton");
            imageButton.setVisibility(8);
        }
        ((ImageView) findCachedView(R.id.iv_back)).setOnClickListener(new PhotoPreviewClickListener(0, this));
        ((ImageButton) findCachedView(R.id.iv_btn_repost)).setOnClickListener(new PhotoPreviewClickListener(1, this));
        ((ImageButton) findCachedView(R.id.iv_btn_share)).setOnClickListener(new PhotoPreviewClickListener(2, this));
        ((LinearLayout) findCachedView(R.id.ll_download_media)).setOnClickListener(new PhotoPreviewClickListener(3, this));
        ((ImageButton) findCachedView(R.id.imageButton)).setOnClickListener(new PhotoPreviewClickListener(4, this));
        // Glide loads straight from the path string and shows ic_image_load until the image is
        // ready. PhotoView adds pinch zoom to the displayed image.
        Glide.get(this).getRequestManagerRetriever().get(this).load(this.imagePath).placeholder(R.drawable.ic_image_load).into((PhotoView) findCachedView(R.id.iv_photo_view));
        ((StatusViewModel) viewModel.getValue()).repository.imagePreviewBanner.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                RemoteAdDetails details = (RemoteAdDetails) value;
                // Nothing is shown while show is false. A layout without rl_layout also gets no
                // banner. The settings' priority goes to selectPriority together with both unit
                // ids.
                if (details.getShow()) {
                    ConstraintLayout layout = (ConstraintLayout) PhotoPreview.this.findCachedView(R.id.rl_layout);
                    if (layout != null) {
                        String string = PhotoPreview.this.getString(R.string.admob_image_preview_banner);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.admob_image_preview_banner)");
                        String string1 = PhotoPreview.this.getString(R.string.facebook_image_preview_native_banner);
                        Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.faceb\u2026ge_preview_native_banner)");
                        NativeAdManager.selectPriority(new NativeAdManager(layout, string, string1), details.getPriority(), 1,
                                R.layout.facebook_native_banner_layout, null, 8);
                    }
                }
            }
        });
    }

    // Looks views up once and keeps them in a cache by id.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // findViewById can return null, and that null is stored too. Because get also returns null
        // for it, that id is searched again on the next call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // Back goes through the back dispatcher, the same call the back icon makes, instead of super.
        getOnBackPressedDispatcher().onBackPressed();
    }
}
