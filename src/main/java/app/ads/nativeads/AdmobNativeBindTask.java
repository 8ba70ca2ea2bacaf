/*
 * Binds an ad handed over by AdmobNativeLoadHandler, which launches this task on the main
 * dispatcher with itself as handler. invokeSuspend reads the manager and ad from that handler and
 * stores the ad and each looked-up view in the manager's fields. It fills each asset only where
 * both the view and the ad's data exist, then shows the ad view and sets the ad on it. Nothing
 * suspends, so the body finishes in one run.
 */
package app.ads.nativeads;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ContextHolder;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import j.f.b.b.a.u.k;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import statussaver.savevideos.savestory.saveimages.R;

public final class AdmobNativeBindTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final AdmobNativeLoadHandler handler;

    /**
     * Builds a copy bound to the given completion and scope and runs its body at once; create does
     * the same without running it.
     */
    @Override
    public final Object invoke(Object obj, Object completionObj) {
        Continuation completion = (Continuation) completionObj;
        AdmobNativeBindTask admobNativeBindTask = new AdmobNativeBindTask(handler, completion);
        admobNativeBindTask.scope = (CoroutineScope) obj;
        return admobNativeBindTask.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        AdmobNativeBindTask admobNativeBindTask = new AdmobNativeBindTask(handler, completion);
        admobNativeBindTask.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) admobNativeBindTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ContextHolder.throwOnFailure(obj);
        AdmobNativeLoadHandler admobNativeLoadHandler = handler;
        NativeAdManager manager = admobNativeLoadHandler.listener.manager;
        k unifiedNativeAd = admobNativeLoadHandler.unifiedNativeAd;
        // Stored first, so the next AdmobNativeLoadListener call finds this ad here and calls a()
        // on it before replacing it.
        manager.unifiedNativeAd = unifiedNativeAd;
        FrameLayout frameLayout = null;
        ViewGroup container = manager.container;
        // Every lookup goes through R.id.uniform; if container is null or lacks that id, all six
        // view fields become null and no view below is touched.
        manager.unifiedAdView = container != null ? (UnifiedNativeAdView) container.findViewById(R.id.uniform) : null;
        UnifiedNativeAdView unifiedNativeAdView = manager.unifiedAdView;
        manager.headlineView = unifiedNativeAdView != null ? (TextView) unifiedNativeAdView.findViewById(R.id.ad_headline) : null;
        UnifiedNativeAdView unifiedNativeAdView2 = manager.unifiedAdView;
        manager.bodyView = unifiedNativeAdView2 != null ? (TextView) unifiedNativeAdView2.findViewById(R.id.ad_body) : null;
        UnifiedNativeAdView unifiedNativeAdView3 = manager.unifiedAdView;
        manager.callToActionView = unifiedNativeAdView3 != null ? (Button) unifiedNativeAdView3.findViewById(R.id.ad_call_to_action) : null;
        UnifiedNativeAdView unifiedNativeAdView4 = manager.unifiedAdView;
        manager.iconView = unifiedNativeAdView4 != null ? (ImageView) unifiedNativeAdView4.findViewById(R.id.ad_app_icon) : null;
        UnifiedNativeAdView unifiedNativeAdView5 = manager.unifiedAdView;
        if (unifiedNativeAdView5 != null) {
            // MediaView is a FrameLayout subclass, so it fits this local, and the cast on the next
            // step narrows it back.
            frameLayout = (MediaView) unifiedNativeAdView5.findViewById(R.id.ad_media);
        }
        manager.mediaView = (MediaView) frameLayout;
        // Text from e() is set and registered only when non-empty; an empty string leaves the
        // headline view with whatever text the layout gave it.
        if (unifiedNativeAd.e().length() != 0) {
            TextView textView = manager.headlineView;
            if (textView != null) {
                textView.setText(unifiedNativeAd.e());
                UnifiedNativeAdView unifiedNativeAdView6 = manager.unifiedAdView;
                if (unifiedNativeAdView6 != null) {
                    unifiedNativeAdView6.setHeadlineView(manager.headlineView);
                }
            }
        }
        // No empty check here, so an empty string from c() clears the body view.
        TextView textView2 = manager.bodyView;
        if (textView2 != null) {
            textView2.setText(unifiedNativeAd.c());
            UnifiedNativeAdView unifiedNativeAdView7 = manager.unifiedAdView;
            if (unifiedNativeAdView7 != null) {
                unifiedNativeAdView7.setBodyView(manager.bodyView);
            }
        }
        if (unifiedNativeAd.h() != null) {
            MediaView mediaView = manager.mediaView;
            if (mediaView != null) {
                mediaView.setMediaContent(unifiedNativeAd.h());
                UnifiedNativeAdView unifiedNativeAdView8 = manager.unifiedAdView;
                if (unifiedNativeAdView8 != null) {
                    unifiedNativeAdView8.setMediaView(manager.mediaView);
                }
                UnifiedNativeAdView unifiedNativeAdView9 = manager.unifiedAdView;
                FrameLayout adMediaView;
                // getMediaView returns the view just registered; the listener makes each ImageView
                // the ad later adds to it fit inside its bounds.
                if (!(unifiedNativeAdView9 == null || (adMediaView = unifiedNativeAdView9.getMediaView()) == null)) {
                    adMediaView.setOnHierarchyChangeListener(new ImageChildListener());
                }
            }
        }
        // setVisibility(0) is View.VISIBLE, so the button is shown only when d() has text;
        // otherwise its visibility stays as the layout set it.
        if (unifiedNativeAd.d().length() != 0) {
            Button button = manager.callToActionView;
            if (button != null) {
                button.setText(unifiedNativeAd.d());
                UnifiedNativeAdView unifiedNativeAdView10 = manager.unifiedAdView;
                if (unifiedNativeAdView10 != null) {
                    unifiedNativeAdView10.setCallToActionView(manager.callToActionView);
                }
                Button button2 = manager.callToActionView;
                if (button2 != null) {
                    button2.setVisibility(0);
                }
            }
        }
        if (unifiedNativeAd.f() != null) {
            ImageView imageView = manager.iconView;
            if (imageView != null) {
                // setImageDrawable takes a Drawable, so f().a() yields one.
                imageView.setImageDrawable(unifiedNativeAd.f().a());
                UnifiedNativeAdView unifiedNativeAdView11 = manager.unifiedAdView;
                if (unifiedNativeAdView11 != null) {
                    unifiedNativeAdView11.setIconView(manager.iconView);
                }
                ImageView imageView2 = manager.iconView;
                if (imageView2 != null) {
                    imageView2.setVisibility(0);
                }
            }
        }
        UnifiedNativeAdView unifiedNativeAdView12 = manager.unifiedAdView;
        if (unifiedNativeAdView12 != null) {
            unifiedNativeAdView12.setVisibility(0);
        }
        // Comes after every asset view is registered above, so the ad is set on a fully wired,
        // visible view.
        UnifiedNativeAdView unifiedNativeAdView13 = manager.unifiedAdView;
        if (unifiedNativeAdView13 != null) {
            unifiedNativeAdView13.setNativeAd(unifiedNativeAd);
        }
        return Unit.INSTANCE;
    }

    /**
     * Arity 2 matches Function2; the handler passes a null completion when it launches this task.
     */
    public AdmobNativeBindTask(AdmobNativeLoadHandler admobNativeLoadHandler, Continuation completion) {
        super(2, completion);
        handler = admobNativeLoadHandler;
    }
}
