package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ads.nativeads.AdCallbacks;
import app.ads.nativeads.FacebookInterstitialListener;
import app.statusmodel.StatusViewModel;

import com.facebook.ads.InterstitialAd;
import com.lanvedor.status.saver.activities.Dashboard;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.koin.androidx.viewmodel.ViewModelResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import statussaver.savevideos.savestory.saveimages.R;

/**
 * Static helpers shared across the app: Kotlin stdlib and coroutine calls, the Koin container and
 * its view models. Calls that pass a Kotlin default mask get the defaults applied here.
 */
public final class ContextHolder {

    private ContextHolder() {
    }

    /**
     * Rethrows the failure held in a coroutine step's result; any other value passes.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * Launches block in scope on the given context and returns its Job. The mask (2) leaves start at
     * its default, CoroutineStart.DEFAULT, so the start argument is only a placeholder. The block
     * runs through its invoke(scope, continuation).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask,
                             Object marker) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> block.invoke(coroutineScope, continuation));
    }

    /**
     * A synchronized lazy value made by initializer on first use.
     */
    public static <T> Lazy<T> lazy(r.q.a.a<T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /**
     * The running Koin container.
     */
    public static l.a.a.c getKoin() {
        return l.a.a.c.current();
    }

    /**
     * The Android Context declared when Koin started (androidContext()).
     */
    public static Context getContext(l.a.d.a.a scope) {
        return (Context) scope.f.b.c(new l.a.a.a.f("", Reflection.getOrCreateKotlinClass(Context.class), null, l.a.a.e.b.f));
    }

    /**
     * A lazy view model from the container, kept in the ViewModelStore of owner, or of from's result
     * when from is given (the parent activity, which then shares it). key and name are always null
     * here and are not used.
     */
    public static <T extends ViewModel> Lazy<T> lazyViewModel(ViewModelStoreOwner owner, KClass<T> clazz, String key,
                                                             String name, r.q.a.a from, r.q.a.a parameters) {
        return ViewModelResolver.viewModelByClass(owner, clazz, from, parameters);
    }

    /**
     * The same as lazyViewModel; the fragments pass their parent activity as from.
     */
    public static <T extends ViewModel> Lazy<T> resolveViewModel(ViewModelStoreOwner owner, KClass<T> clazz, String key,
                                                                String name, r.q.a.a from, r.q.a.a parameters) {
        return lazyViewModel(owner, clazz, key, name, from, parameters);
    }

    /**
     * The same as lazyViewModel, under the name that the status screens call.
     */
    public static <T extends ViewModel> Lazy<T> viewModelLazy(ViewModelStoreOwner owner, KClass<T> clazz, String key,
                                                              String name, r.q.a.a from, r.q.a.a parameters) {
        return lazyViewModel(owner, clazz, key, name, from, parameters);
    }

    /**
     * Whether text contains other. Mask bit 2 leaves ignoreCase at its default, false.
     */
    public static boolean containsText(String text, String other, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.contains(text, other, ignoreCase);
    }

    /**
     * Whether text ends with suffix. Mask bit 2 leaves ignoreCase at its default, false.
     */
    public static boolean endsWith(String text, String suffix, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /**
     * A player time label from milliseconds: "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String formatDuration(String millis) {
        long seconds = Long.parseLong(millis) / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Asks for a rating. Rating opens the app's store page and records "dialogRatingDone", which
     * ends the dialog for good; from a back press the other button leaves the app, from the drawer
     * it only closes the dialog.
     */
    public static void showRatingDialog(Dashboard activity, Boolean fromBackPress, StatusViewModel viewModel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        builder.setTitle(activity.getString(R.string.app_name));
        builder.setMessage("Enjoying the app? Please rate us.");
        builder.setPositiveButton("Rate", (dialog, which) -> {
            viewModel.repository.tinyDb.saveBoolean("dialogRatingDone", true);
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        });
        if (fromBackPress) {
            builder.setNegativeButton("Exit", (dialog, which) -> activity.finish());
        } else {
            builder.setNegativeButton("Later", (dialog, which) -> dialog.dismiss());
        }
        builder.create().show();
    }

    /**
     * Loads an AdMob interstitial: onLoaded gets the ad, onFailed runs when it fails and onClosed
     * when it is closed.
     */
    public static void loadAdmobInterstitial(Context context, String adUnitId, r.q.a.l_2 onLoaded, r.q.a.a onFailed,
                                             r.q.a.a onClosed) {
        j.f.b.b.a.l_2 ad = new j.f.b.b.a.l_2(context);
        ad.setAdUnitId(adUnitId);
        ad.setAdListener(new AdCallbacks(onLoaded, ad, onFailed, onClosed));
        ad.loadAd(new j.f.b.b.a.e(new j.f.b.b.a.e.a()));
    }

    /**
     * Loads a Facebook interstitial: onLoaded gets the ad, onFailed runs when it fails and
     * onDismissed when it is dismissed.
     */
    public static void loadFacebookInterstitial(Context context, String placementId, r.q.a.l_2 onLoaded,
                                                r.q.a.a onFailed, r.q.a.a onDismissed) {
        InterstitialAd ad = new InterstitialAd(context, placementId);
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(onDismissed, onFailed, onLoaded, ad)).build());
    }
}
