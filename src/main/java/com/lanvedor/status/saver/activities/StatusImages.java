/*
 * Shows the saved image statuses in a three-column grid and places ads around them. The view model
 * is held by a Lazy built in the constructor and first read in onCreate. onCreate asks the view
 * model to load images, then observes its image list to refill the adapter and toggle the
 * empty-state text. Both toolbar buttons share ToolbarClickListener, chosen by mode: 0 goes back
 * and 1 opens the path menu. Both remote ad streams share StatusImagesAdObserver: mode 0 builds a
 * native banner and mode 1 picks an interstitial network from the priority.
 */
package com.lanvedor.status.saver.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.lanvedor.status.saver.models.RemoteAdDetails;

import app.status.adapters.ImagesDeviceAdapter;
import app.core.ContextHolder;
import app.ads.nativeads.NativeAdManager;
import app.permission.AccountSwitchMenuListener;
import app.permission.OpenPhotoPreview;
import app.permission.StatusImagesActionTwo;
import app.permission.StatusImagesSetCallback;
import app.permission.OpenPhotoPreviewFromMenu;
import app.permission.TabSelectedAction;
import app.permission.AdLoadedCallback;
import app.statusmodel.StatusViewModel;

import j.f.b.b.a.l_2;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import statussaver.savevideos.savestory.saveimages.R;

import timber.log.Timber;

public final class StatusImages extends AppCompatActivity {
    public static final int DEFAULT_INDEX;
    public InterstitialAd interstitialAd;
    public l_2 bannerAd;
    public String selectedPath;
    /**
     * Views by resource id for findCachedViewById; stays null until the first lookup creates it.
     */
    public HashMap viewCache;
    /**
     * Kotlin Lazy wrapping the StatusViewModel; getViewModel reads it through getValue.
     */
    public final Lazy viewModelDelegate;
    /**
     * One adapter for the activity's lifetime; the list observer replaces the contents of its
     * paths list instead of creating a new adapter.
     */
    public final ImagesDeviceAdapter adapter;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Reads the image-preview interstitial unit id from resources and hands loading to
     * ContextHolder with three callback objects bound to this activity. Index is the priority
     * chosen by the interstitial observer (0 or 2 here) and goes only to the second callback.
     */
    public static final void showAdmobInterstitial(StatusImages images, int index) {
        String adUnitId = images.getString(R.string.admob_interstitial_live_image_preview);
        ContextHolder.loadAdmobInterstitial(images, adUnitId, new StatusImagesSetCallback(images),
                new StatusImagesActionTwo(images, index), new OpenPhotoPreview(images));
    }

    /**
     * Facebook counterpart of showAdmobInterstitial, reached for priorities 1 and 3, with its own
     * unit id and callback objects.
     */
    public static final void showFacebookInterstitial(StatusImages images, int index) {
        String adUnitId = images.getString(R.string.facebook_image_preview_intistitial);
        ContextHolder.loadFacebookInterstitial(images, adUnitId, new AdLoadedCallback(images),
                new TabSelectedAction(images, index), new OpenPhotoPreviewFromMenu(images));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any view lookup, since findViewById searches only the inflated layout.
        setContentView(R.layout.activity_status_images);

        // Banner stream; with this activity as lifecycle owner, values arrive only while it is
        // started, and the observer is removed on destroy.
        getViewModel().repository.liveImages.observe(this, new StatusImagesAdObserver<>(0, this));

        ((ImageView) findCachedViewById(R.id.iv_back)).setOnClickListener(new ToolbarClickListener(0, this));

        // Passes the isPathUpdated flag, the same value the menu popup reads to pick its checked
        // item, so the loaded list and the menu agree.
        getViewModel().loadImageStatuses(getViewModel().isPathUpdated());
        // Three spans per row, vertical, not reversed; with every item one span wide, 7 images
        // fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new SingleSpanSizeLookup());

        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rv_check);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        RecyclerView recyclerView1 = (RecyclerView) findCachedViewById(R.id.rv_check);
        if (recyclerView1 != null) {
            recyclerView1.setAdapter(adapter);
        }

        getViewModel().imageList.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                ArrayList list = (ArrayList) o;
                // The empty-state text is hidden on a non-empty list and shown again on an empty
                // one.
                TextView noStatus = (TextView) StatusImages.this.findCachedViewById(R.id.noStatus);
                if (list != null && list.size() > 0) {
                    noStatus.setVisibility(View.GONE);
                } else {
                    noStatus.setVisibility(View.VISIBLE);
                }
                // The adapter's paths list is cleared and refilled in place, and
                // notifyDataSetChanged then rebinds every visible item because no per-item change
                // is computed.
                ImagesDeviceAdapter imagesAdapter = StatusImages.this.adapter;
                imagesAdapter.paths.clear();
                imagesAdapter.paths.addAll(list);
                imagesAdapter.notifyDataSetChanged();
            }
        });

        ((ImageView) findCachedViewById(R.id.btn_menu)).setOnClickListener(new ToolbarClickListener(1, this));

        // Interstitial stream, handled by mode 1 of the same observer class as the banner.
        getViewModel().repository.liveImagesInterstitial.observe(this, new StatusImagesAdObserver<>(1, this));
    }

    /**
     * Runs before onCreate, so the delegate exists before getViewModel is first called from
     * onCreate or a listener.
     */
    public StatusImages() {
        l.a.a.e.b parameters = l.a.a.e.b.f;
        viewModelDelegate = ContextHolder.viewModelLazy(this, Reflection.getOrCreateKotlinClass(StatusViewModel.class),
                null, null, null, parameters);
        adapter = new ImagesDeviceAdapter();
    }

    /**
     * Calls findViewById only on a cache miss. A null result is stored too, but a null entry reads
     * as a miss, so an id absent from the layout is searched again on every call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final StatusViewModel getViewModel() {
        return (StatusViewModel) viewModelDelegate.getValue();
    }

    /**
     * Every position takes one of the three spans, so all cells share one width and no item fills
     * a whole row.
     */
    public static final class SingleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    }

    /**
     * Owner is the activity, cast back on each click.
     */
    public static final class ToolbarClickListener implements View.OnClickListener {
        public final int mode;
        public final Object owner;

        @Override
        public final void onClick(View v) {
            switch (mode) {
                case 0:
                    ((StatusImages) owner).getOnBackPressedDispatcher().onBackPressed();
                    return;
                case 1: {
                    StatusImages images = (StatusImages) owner;
                    int defaultIndex = StatusImages.DEFAULT_INDEX;
                    // The theme wrapper applies MyPopupTheme1 to the popup, which is anchored to
                    // btn_menu at end and top.
                    ContextThemeWrapper wrapper = new ContextThemeWrapper(images, R.style.MyPopupTheme1);
                    View anchor = images.findViewById(R.id.btn_menu);
                    PopupMenu popup = new PopupMenu(wrapper, anchor, Gravity.END | Gravity.TOP, 0, R.style.MyPopupTheme1);
                    popup.inflate(R.menu.msg_recovery_menu);
                    MenuItem item;
                    // Checks the business item when isPathUpdated is true and the whatsapp item
                    // otherwise, marking the current choice.
                    if (images.getViewModel().isPathUpdated()) {
                        item = popup.getMenu().findItem(R.id.business);
                    } else {
                        item = popup.getMenu().findItem(R.id.whatsapp);
                    }
                    item.setChecked(true);
                    popup.setOnMenuItemClickListener(new AccountSwitchMenuListener(images));
                    popup.show();
                    return;
                }
                default:
                    // Only modes 0 and 1 are built in this file; any other mode throws a
                    // NullPointerException through throw null.
                    throw null;
            }
        }

        public ToolbarClickListener(int mode, Object owner) {
            this.mode = mode;
            this.owner = owner;
        }
    }

    /**
     * Each value is cast to RemoteAdDetails; mode 0 handles banner details and mode 1 interstitial
     * details.
     */
    public static final class StatusImagesAdObserver<T> implements Observer<Object> {
        public final int mode;
        public final Object owner;

        @Override
        public final void onChanged(Object o) {
            switch (mode) {
                case 0:
                    // Nothing is built when getShow is false or rl_layout is missing.
                    if (((RemoteAdDetails) o).getShow()) {
                        StatusImages images = (StatusImages) owner;
                        ConstraintLayout layout = (ConstraintLayout) images.findCachedViewById(R.id.rl_layout);
                        if (layout != null) {
                            String admob = images.getString(R.string.admob_live_images_banner);
                            String face = images.getString(R.string.facebook_live_image_native_banner);
                            // Default-argument form: mask 8 keeps the last parameter at its default value
                            NativeAdManager.selectPriority(new NativeAdManager(layout, admob, face), 1, 1,
                                    R.layout.facebook_native_banner_layout, null, 8);
                        }
                    }
                    return;
                case 1: {
                    RemoteAdDetails details = (RemoteAdDetails) o;
                    Timber.d("loadNative " + details);
                    if (details.getShow()) {
                        StatusImages images = (StatusImages) owner;
                        // A null priority or any value outside 0 to 3 matches no branch and shows
                        // nothing. Example: priority 2 calls showAdmobInterstitial with index 2.
                        Integer priority = details.getPriority();
                        // Priorities 0 and 2 use the AdMob interstitial, 1 and 3 the Facebook one
                        if (priority != null && priority == 0) {
                            StatusImages.showAdmobInterstitial(images, 0);
                        } else if (priority != null && priority == 1) {
                            StatusImages.showFacebookInterstitial(images, 1);
                        } else if (priority != null && priority == 2) {
                            StatusImages.showAdmobInterstitial(images, 2);
                        } else if (priority != null && priority == 3) {
                            StatusImages.showFacebookInterstitial(images, 3);
                        }
                    }
                    return;
                }
                default:
                    // Only modes 0 and 1 are built in this file; any other mode throws a
                    // NullPointerException through throw null.
                    throw null;
            }
        }

        public StatusImagesAdObserver(int mode, Object owner) {
            this.mode = mode;
            this.owner = owner;
        }
    }
}
