/*
 * Runs the main dashboard screen. onCreate inflates the layout and gives each card and drawer item
 * a DashboardClickListener whose number picks its action. It hides the rating entries once the
 * "dialogRatingDone" preference is true, and it places a native ad whenever the view model's
 * dashboardNative data asks for one. Every view is reached through findCachedViewById, which keeps
 * findViewById results in viewCache. The listener calls back into this activity's public members:
 * findCachedViewById, getViewModel, ratingDialogPending and requestStoragePermission. A back press
 * first closes an open drawer, then either shows the rating dialog or needs a second press within
 * two seconds to finish.
 */
package com.lanvedor.status.saver.activities;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import app.core.ContextHolder;
import app.ads.nativeads.NativeAdManager;
import app.permission.PermissionResultHandler;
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

public final class Dashboard extends AppCompatActivity {
    /**
     * kotlin.Lazy builds the value on its first getValue, so the view model is created only when
     * getViewModel is first called from onCreate or a click.
     */
    public final Lazy viewModel = ContextHolder.lazyViewModel(this, Reflection.getOrCreateKotlinClass(StatusViewModel.class), null, null, null, l.a.a.e.b.f);
    /**
     * Set by the dashboardNative observer when an emission has show true, and replaced by any
     * later such emission; it stays null until then.
     */
    public NativeAdManager nativeAd;
    /**
     * Maps view ids to views for findCachedViewById. It is created on the first lookup.
     */
    public HashMap viewCache;
    /**
     * The first back press after the rating is done sets this, and a runnable clears it 2000 ms
     * later. A back press while it is still true calls finish().
     */
    public boolean backPressedOnce;

    public final StatusViewModel getViewModel() {
        return (StatusViewModel) viewModel.getValue();
    }

    /**
     * Passed to ContextHolder.showRatingDialog. onBackPressed sets it true before its call, and
     * the drawer's rate item (listener type 8) sets it false before its own call.
     */
    public Boolean ratingDialogPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before any lookup below, since every view here is found
        // through findCachedViewById.
        setContentView(R.layout.activity_dashboard);

        ImageView openDrawer = (ImageView) findCachedViewById(R.id.iv_opendrawer);
        // The number picks the branch in DashboardClickListener.onClick: 1 toggles the drawer, 2
        // to 5 request storage permission, and 6 to 9 and 0 handle the drawer items.
        if (openDrawer != null)
            openDrawer.setOnClickListener(new DashboardClickListener(1,this));

        CardView card1 = (CardView) findCachedViewById(R.id.cardView1);
        if (card1 != null)
            card1.setOnClickListener(new DashboardClickListener(2,this));

        CardView card2 = (CardView) findCachedViewById(R.id.cardView2);
        if (card2 != null)
            card2.setOnClickListener(new DashboardClickListener(3,this));

        CardView card3 = (CardView) findCachedViewById(R.id.cardView3);
        if (card3 != null)
            card3.setOnClickListener(new DashboardClickListener(4,this));

        CardView card4 = (CardView) findCachedViewById(R.id.cardView4);
        if (card4 != null)
            card4.setOnClickListener(new DashboardClickListener(5,this));

        // The business radio button is checked when isPathUpdated() is true, the business edition
        // that the status screens then read; the drawer toggle keeps that pairing.
        if (getViewModel().isPathUpdated()) {
            RadioButton businessButton = (RadioButton) findCachedViewById(R.id.rb_b_whatsapp);
            if (businessButton != null)
                businessButton.setChecked(true);
        }

        ConstraintLayout item1 = (ConstraintLayout) findCachedViewById(R.id.item_1);
        if (item1 != null)
            item1.setOnClickListener(new DashboardClickListener(6,this));

        TextView item2 = (TextView) findCachedViewById(R.id.item_2);
        if (item2 != null)
            item2.setOnClickListener(new DashboardClickListener(7,this));

        // Once the rating is recorded, both the rate entry and its icon are set GONE.
        if (getViewModel().repository.tinyDb.prefs.getBoolean("dialogRatingDone", false)){
            TextView rateItem = (TextView) findCachedViewById(R.id.item_3);
            if (rateItem != null)
                rateItem.setVisibility(View.GONE);
            ImageView rateIcon = (ImageView) findCachedViewById(R.id.iv_rate);
            if (rateIcon != null)
                rateIcon.setVisibility(View.GONE);
        }

        TextView item3 = (TextView) findCachedViewById(R.id.item_3);
        if (item3 != null)
            item3.setOnClickListener(new DashboardClickListener(8,this));

        TextView item4 = (TextView) findCachedViewById(R.id.item_4);
        if (item4 != null)
            item4.setOnClickListener(new DashboardClickListener(9,this));

        TextView item5 = (TextView) findCachedViewById(R.id.item_5);
        if (item5 != null)
            item5.setOnClickListener(new DashboardClickListener(0,this));

        // Observing with this activity as lifecycle owner means onChanged runs only while the
        // activity is at least started, and the observer is removed on destroy.
        getViewModel().repository.dashboardNative.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object obj) {
                // Each emission is cast to RemoteAdDetails; a value of any other type would throw
                // ClassCastException here.
                final RemoteAdDetails details = (RemoteAdDetails) obj;
                if (details.getShow()) {
                    ConstraintLayout layout = (ConstraintLayout) findCachedViewById(R.id.cl_ad_layout);
                    if (layout != null) {
                        String admobNativeId = getString(R.string.admob_native_Dashboard);
                        Intrinsics.checkNotNullExpressionValue(admobNativeId, "getString(R.string.admob_native_Dashboard)");
                        String fNativeId = getString(R.string.facebook_dashboard_native);
                        Intrinsics.checkNotNullExpressionValue(fNativeId, "getString(R.string.facebook_dashboard_native)");
                        // The manager gets the ad container and two ad unit ids read from string
                        // resources. selectPriority then receives the remote priority, while the
                        // remaining arguments are fixed literals and the native ad layout.
                        nativeAd = new NativeAdManager(layout, admobNativeId, fNativeId);
                        NativeAdManager nativeAdManager = nativeAd;
                        if (nativeAdManager != null) {
                            NativeAdManager.selectPriority(nativeAdManager,
                                    details.getPriority(),
                                    2, R.layout.facebook_native_ad_layout, null, 8);
                        }
                    }
                }
            }
        });

        Timber.tag("Dashboard").e("user-Activity");
    }

    /**
     * Requests both external storage permissions and passes this activity and the id to a
     * PermissionResultHandler. The four dashboard cards pass ids 1 to 4, so the id records which
     * card started the request.
     */
    public final static void requestStoragePermission(Dashboard $this$requestStoragePermission, int id) {
        String[] strpermission = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        j.g.a.a.b.a options = new j.g.a.a.b.a();
        options.e = "Info";
        j.g.a.a.b.a($this$requestStoragePermission, strpermission, "Grant Permissions", options, new PermissionResultHandler($this$requestStoragePermission,id));
    }

    @Override
    public void onBackPressed() {

        // 8388611 is Gravity.START: the drawer on the start edge
        if (((DrawerLayout) findCachedViewById(R.id.drawer)).isDrawerOpen(8388611)) {
            ((DrawerLayout) findCachedViewById(R.id.drawer)).closeDrawer(8388611);
        } else {
            // Set true for the showRatingDialog call just below; the drawer's rate item sets it
            // false before its own call.
            ratingDialogPending = true;
            Timber.e("checkDialog " + getViewModel().repository.tinyDb.prefs.getBoolean("dialogRatingDone", false), new Object[0]);
            // While "dialogRatingDone" is false, every back press shows the rating dialog. Once it
            // is true, the first press sets backPressedOnce and shows the toast, and a second
            // press within 2000 ms calls finish(). A press after the delayed reset starts the
            // count again.
            if (!getViewModel().repository.tinyDb.prefs.getBoolean("dialogRatingDone", false)){
                ContextHolder.showRatingDialog(this, (Boolean) ratingDialogPending,getViewModel());
            }else if (getViewModel().repository.tinyDb.prefs.getBoolean("dialogRatingDone", false)) {
                if (backPressedOnce) {
                    finish();
                }

                this.backPressedOnce = true;
                Toast.makeText((Context) this, (CharSequence) "Tap Again To Exit", 0).show();
                // The Handler is created on the main thread inside onBackPressed, so the reset
                // runs there 2000 ms later.
                new Handler().postDelayed((Runnable) new Runnable() {
                    public final void run() {
                        backPressedOnce = false;
                    }
                }, 2000L);
            }

        }
    }

    /**
     * Calls findViewById only when the cache holds no non-null view for i, so a lookup that
     * returned null is tried again on the next call. For example, the first call for R.id.drawer
     * finds and stores the view, and later calls return the stored one. The int key is autoboxed
     * to Integer.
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
