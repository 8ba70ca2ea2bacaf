/*
 * Loads one ad from AdMob or Facebook, picking the network from a priority and the format from
 * adType. selectPriority stores adType and layoutId, then either loadAd starts AdMob (banner, or
 * native for types 1 and 2) or onFacebookError starts Facebook (banner, native banner or native).
 * The failure listeners call back with the same priority, so priority 2 moves from AdMob to
 * Facebook and priority 3 from a Facebook banner to an AdMob banner. AdMob native results return
 * through AdmobNativeLoadListener and AdmobNativeBindTask, which fill the view fields.
 */
package app.ads.nativeads;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import j.f.b.b.a.s_2;
import j.f.b.b.a.u.k;
import j.f.b.b.e.a.c7;
import j.f.b.b.e.a.g8;
import j.f.b.b.e.a.h2;
import j.f.b.b.e.a.k0;
import j.f.b.b.e.a.l9;
import j.f.b.b.e.a.n7;
import j.f.b.b.e.a.o9;
import j.f.b.b.e.a.s7;
import j.f.b.b.e.a.u2;
import j.f.b.b.e.a.u6;
import j.f.b.b.e.a.v7;

import statussaver.savevideos.savestory.saveimages.R;
import timber.log.Timber;

public final class NativeAdManager {
    /**
     * Supplies the Context for AdMob native and Facebook native loads and is searched by
     * AdmobNativeBindTask for R.id.uniform; banners use the RelativeLayout argument instead.
     */
    public ConstraintLayout container;
    /**
     * Read only by loadAdmob; banner unit ids come from string resources.
     */
    public String adMobId;
    /**
     * Placement id for the Facebook native and native-banner loads in onFacebookError.
     */
    public String facebookId;
    public int adType; // 0: banner, 1: native banner, 2: native
    /**
     * Forwarded to NativeAdLoadListener; holds R.layout.facebook_native_banner_layout until
     * selectPriority overwrites it.
     */
    public int layoutId;
    public ConstraintLayout footerContainer;
    public ConstraintLayout headerContainer;
    public NativeAdLayout facebookLayout;
    public j.f.b.b.a.d adLoader;
    /**
     * Appears only in the load and click log messages; empty unless a caller sets it.
     */
    public String tag;
    /**
     * This view and the five asset views below are looked up and stored by AdmobNativeBindTask;
     * each is null when its id is not found.
     */
    public UnifiedNativeAdView unifiedAdView;
    public TextView headlineView;
    public Button callToActionView;
    public TextView bodyView;
    public ImageView iconView;
    public MediaView mediaView;
    /**
     * Ad last bound by AdmobNativeBindTask; AdmobNativeLoadListener calls a() on it before a newer
     * ad replaces it.
     */
    public k unifiedNativeAd;
    public NativeAdLayout facebookContainer;
    /**
     * Once set, later adType 2 calls to onFacebookError start no new load.
     */
    public NativeAd nativeAd;
    /**
     * Replaced by a new object on each adType 1 call to onFacebookError.
     */
    public NativeBannerAd nativeBannerAd;

    /**
     * The empty ids are overwritten at once by the arguments; tag stays empty and layoutId keeps
     * its default until selectPriority runs.
     */
    public NativeAdManager(ConstraintLayout view, String adMob, String facebookNative) {
        tag = "";
        adMobId = "";
        facebookId = "";
        layoutId = R.layout.facebook_native_banner_layout;
        container = view;
        adMobId = adMob;
        facebookId = facebookNative;
    }

    /**
     * adType 0 loads an AdMob banner into the given container with defaults 12; adTypes 1 and 2
     * both go to loadAdmob, which uses this.container instead; any other adType loads nothing.
     */
    public final void loadAd(int priority, RelativeLayout container) {
        int adType = this.adType;
        if (adType == 0) {
            loadBanner(this, priority, container, null, null, 12);
        } else if (adType == 1 || adType == 2) {
            loadAdmob(priority);
        }
    }

    /**
     * Bit 4 of defaults sets the size to j.f.b.b.a.f.g and bit 8 takes the unit id from
     * R.string.admob_saved_media_banner; both callers shown pass 12, which is 4 plus 8, so both
     * apply. The listener keeps priority so that at priority 2 a failure moves on to a Facebook
     * banner.
     */
    public static void loadBanner(NativeAdManager manager, int priority, RelativeLayout container,
                                  j.f.b.b.a.f adSize, Integer admobBannerId, int defaults) {
        String adUnitId = null;
        j.f.b.b.a.f bannerSize;
        if ((defaults & 4) != 0) {
            bannerSize = j.f.b.b.a.f.g;
        } else {
            bannerSize = null;
        }
        Integer bannerId;
        if ((defaults & 8) != 0) {
            bannerId = R.string.admob_saved_media_banner;
        } else {
            bannerId = null;
        }
        // Clearing first means a banner left by an earlier attempt, such as a failed Facebook one,
        // is replaced rather than stacked.
        if (container != null) {
            container.removeAllViews();
        }
        // With a null container the view gets a null Context and no unit id and is never added to
        // the layout.
        j.f.b.b.a.h adView = new j.f.b.b.a.h(container != null ? container.getContext() : null);
        adView.setAdSize(bannerSize);
        if (container != null) {
            Context context = container.getContext();
            if (context != null) {
                adUnitId = context.getString(bannerId.intValue());
            }
        }
        adView.setAdUnitId(adUnitId);
        j.f.b.b.a.e.a requestBuilder = new j.f.b.b.a.e.a();
        adView.a(new j.f.b.b.a.e(requestBuilder));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of the banner.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        adView.setAdListener(new AdmobBannerListener(manager, priority, container));
        if (container != null) {
            container.addView(adView, params);
        }
    }

    /**
     * Bit 4 of defaults selects BANNER_HEIGHT_50, and both callers shown pass 4; the placement id
     * always comes from R.string.facebook_video_preview_native_banner, not from facebookId.
     */
    public static void loadFacebookBanner(NativeAdManager manager, int priority, RelativeLayout container,
                                          AdSize facebookSize, int defaults) {
        String placementId = null;
        AdSize bannerSize;
        if ((defaults & 4) != 0) {
            bannerSize = AdSize.BANNER_HEIGHT_50;
        } else {
            bannerSize = null;
        }
        if (container != null) {
            container.removeAllViews();
        }
        Context context = container != null ? container.getContext() : null;
        if (container != null) {
            Context containerContext = container.getContext();
            if (containerContext != null) {
                placementId = containerContext.getString(R.string.facebook_video_preview_native_banner);
            }
        }
        AdView facebookBanner = new AdView(context, placementId, bannerSize);
        if (container != null) {
            container.addView(facebookBanner);
        }
        FacebookBannerListener adListener = new FacebookBannerListener(manager, priority, container);
        facebookBanner.loadAd(facebookBanner.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Builds a native-format loader for adMobId in four steps (register AdmobNativeLoadListener,
     * register the listener below, set options, build) and then requests an ad. Each step catches
     * its own RemoteException and only logs it, so later steps still run.
     */
    public final void loadAdmob(int priority) {
        s_2.a videoOptionsBuilder = new s_2.a();
        videoOptionsBuilder.a = false;
        j.f.b.b.a.d loader = null;
        s_2 videoOptions = new s_2(videoOptionsBuilder, null);
        j.f.b.b.a.u.d.a nativeOptionsBuilder = new j.f.b.b.a.u.d.a();
        nativeOptionsBuilder.d = videoOptions;
        nativeOptionsBuilder.e = 0;
        j.f.b.b.a.u.d nativeAdOptions = new j.f.b.b.a.u.d(nativeOptionsBuilder, null);
        ViewGroup adContainer = this.container;
        Context context;
        if (adContainer != null) {
            context = adContainer.getContext();
        } else {
            context = null;
        }
        String adMobId = this.adMobId;
        o.h.b.f.q(context, "context cannot be null");
        n7 clientApi = v7.a.c;
        u2 adapterCreator = new u2();
        g8 builder = (g8) new s7(clientApi, context, adMobId, adapterCreator).b(context, false);
        AdmobNativeLoadListener nativeLoadListener = new AdmobNativeLoadListener(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.J1(new h2(nativeLoadListener));
        } catch (RemoteException e) {
            j.f.b.b.b.k.e.H("Failed to add google native ad listener", e);
        }
        // At priority 2, c(errorCode) moves on to Facebook with a null container; loadAdmob runs
        // only for adType 1 or 2, and those branches of onFacebookError read this.container
        // instead. Example: adType 2 at priority 2 creates a Facebook NativeAd for facebookId
        // unless nativeAd is already set.
        j.f.b.b.a.c adListener = new j.f.b.b.a.c() {
            @Override
            public void c(int errorCode) {
                Log.e("test_adaaaaas", "admob failed " + errorCode);
                if (priority == 2) {
                    NativeAdManager.this.onFacebookError(priority, NativeAdManager.this.layoutId, null);
                }
            }

            @Override
            public void g() {
            }

            @Override
            public void n() {
                Timber.tag("clicked_native").i("AdClicked at %s", NativeAdManager.this.tag);
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.x1(new u6(adListener));
        } catch (RemoteException e) {
            j.f.b.b.b.k.e.H("Failed to set AdListener.", e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.G0(new k0(nativeAdOptions));
        } catch (RemoteException e) {
            j.f.b.b.b.k.e.H("Failed to specify native ad options", e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loader = new j.f.b.b.a.d(context, builder.S1());
        } catch (RemoteException e) {
            j.f.b.b.b.k.e.E("Failed to build AdLoader.", e);
        }
        adLoader = loader;
        o9 requestBuilder = new o9();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        l9 request = new l9(requestBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loader.b.H1(c7.a(loader.a, request));
        } catch (RemoteException e) {
            j.f.b.b.b.k.e.E("Failed to load ad.", e);
        }
    }

    // priorities 0 and 2 start with AdMob, 1 and 3 with Facebook
    public static void selectPriority(NativeAdManager manager, int priority, int adType, int layoutId,
                                      RelativeLayout adContainer, int defaults) {
        // Both fields are stored before dispatching because loadAd and onFacebookError read them
        // from the manager. defaults is not read, and every branch passes adContainer on.
        // Priorities outside 0 to 3 load nothing.
        manager.adType = adType;
        manager.layoutId = layoutId;
        Log.e("test_ads", "Priority " + priority);
        // Trace for adType 0 at priority 2: loadAd calls loadBanner with defaults 12; if
        // AdmobBannerListener.d runs, loadFacebookBanner puts a BANNER_HEIGHT_50 banner in the
        // same container, and nothing follows since FacebookBannerListener acts only at priority
        // 3.
        switch (priority) {
            case 0:
                Log.e("test_ads", "when 0");
                manager.loadAd(priority, adContainer);
                break;
            case 1:
                Log.e("test_ads", "when 1");
                manager.onFacebookError(priority, layoutId, adContainer);
                break;
            case 3:
                Log.e("test_ads", "when 3");
                manager.onFacebookError(priority, layoutId, adContainer);
                break;
            case 2:
                Log.e("test_ads", "when 2");
                manager.loadAd(priority, adContainer);
                break;
            default:
                break;
        }
    }

    /**
     * Starts the Facebook side for the stored adType and passes priority on to each listener. Only
     * adType 0 uses the container argument; adTypes 1 and 2 take their Context from this.container
     * and their id from facebookId, and layoutId only goes on to NativeAdLoadListener.
     */
    public final void onFacebookError(int priority, Integer layoutId, RelativeLayout container) {
        Log.e("facebook_ads_pagla", "fb OnError " + this.adType);
        int adType = this.adType;
        if (adType == 0) {
            loadFacebookBanner(this, priority, container, null, 4);
        } else if (adType == 1) {
            Log.e("facebook_ads_pagla", "fb OnError Loadddddd");
            ViewGroup adContainer = this.container;
            NativeBannerAd bannerAd = new NativeBannerAd(adContainer != null ? adContainer.getContext() : null, facebookId);
            nativeBannerAd = bannerAd;
            BannerAdLoadListener listener = new BannerAdLoadListener(this, priority);
            bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(listener).build());
        } else if (adType == 2 && this.nativeAd == null) {
            ViewGroup adContainer = this.container;
            NativeAd ad = new NativeAd(adContainer != null ? adContainer.getContext() : null, facebookId);
            this.nativeAd = ad;
            NativeAdLoadListener listener = new NativeAdLoadListener(this, priority, layoutId);
            ad.loadAd(this.nativeAd.buildLoadAdConfig().withAdListener(listener).build());
        }
    }
}
