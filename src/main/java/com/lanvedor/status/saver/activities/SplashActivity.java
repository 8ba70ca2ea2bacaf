/*
 * Shows the splash screen, starts the remote config fetch that feeds the ad settings, and decides
 * when to leave for the Dashboard. When the splash interstitial setting has show set, the observer
 * calls the AdMob or Facebook loader by priority; otherwise it posts a redirect 3 seconds later.
 * Each onResume starts a timer that polls every 2 seconds for a loaded ad, plus a 9-second
 * fallback that opens the Dashboard regardless. onPause and onDestroy cancel both, so a later
 * resume restarts the whole wait.
 */
package com.lanvedor.status.saver.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.permission.SplashActionThree;
import app.permission.SplashActionTwo;
import app.permission.SplashRedirectTask;
import app.permission.SplashOpenDashboard;
import app.permission.SplashSetAdCallback;
import app.permission.SplashSetInterstitial;
import app.permission.UnitCallback;
import app.ads.settings.AdSettingsLoader;
import app.ads.settings.AdsRepository;
import app.core.ContextHolder;
import app.statusmodel.StatusViewModel;

import com.facebook.ads.InterstitialAd;
import com.lanvedor.status.saver.models.RemoteAdDetails;

import j.f.b.b.a.l_2;
import j.f.d.v.d;
import j.f.d.v.q.k;

import java.util.Timer;
import java.util.TimerTask;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import statussaver.savevideos.savestory.saveimages.R;
import timber.log.Timber;

public final class SplashActivity extends AppCompatActivity {
    /**
     * Created in onResume, so it stays null until the first resume. If the observer fires while it
     * is null, no 3-second redirect is posted. onPause clears every callback queued on it.
     */
    public Handler handler;
    /**
     * A cancelled Timer cannot be scheduled again, so onResume creates a new one each time.
     */
    public Timer timer;
    /**
     * Polled on each tick. Once isAdLoaded() is true, the Dashboard starts and the ad is shown a
     * second later.
     */
    public InterstitialAd interstitialAd;
    public l_2 admobInterstitial;
    public final Lazy viewModel = ContextHolder.lazyViewModel(this, Reflection.getOrCreateKotlinClass(StatusViewModel.class), null, null, null, l.a.a.e.b.f);

    /**
     * Used for priorities 0 and 2. The priority is passed on to SplashActionTwo, and
     * SplashOpenDashboard is the last callback.
     */
    public static final void loadAdmobSplashAd(SplashActivity splashActivity, int i) {
        String string = splashActivity.getString(R.string.admob_interstitial_splash_screen);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.admob…terstitial_splash_screen)");
        ContextHolder.loadAdmobInterstitial(splashActivity, string, new SplashSetAdCallback(splashActivity), new SplashActionTwo(splashActivity, i), new SplashOpenDashboard(splashActivity));
    }

    /**
     * Used for priorities 1 and 3. The priority is passed on to SplashActionThree.
     */
    public static final void loadFacebookSplashAd(SplashActivity splashActivity, int i) {
        String string = splashActivity.getString(R.string.facebook_splash_intistitial);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.facebook_splash_intistitial)");
        ContextHolder.loadFacebookInterstitial(splashActivity, string, new SplashSetInterstitial(splashActivity), new SplashActionThree(splashActivity, i), UnitCallback.INSTANCE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetch and activate remote config, then hand the result to the ad settings.
        AdsRepository adsRepository = ((StatusViewModel) viewModel.getValue()).repository;
        j.f.d.v.g remoteConfig = adsRepository.remoteConfig;
        k fetchHandler = remoteConfig.g;
        // The fetch interval is read from a stored setting and falls back to k.a_4 when none is
        // stored.
        long minimumFetchInterval = fetchHandler.i.c.getLong("minimum_fetch_interval_in_seconds", k.a_4);
        // The chain is built before setContentView, and AdSettingsLoader receives the repository
        // as its last step.
        fetchHandler.g.b().g(fetchHandler.e, new j.f.d.v.q.g(fetchHandler, minimumFetchInterval))
                .m(d.a)
                .n(remoteConfig.c, new j.f.d.v.b(remoteConfig))
                .b(new AdSettingsLoader<>(adsRepository));
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_splash);
        Timber.tag("SplashScreenStarted").e("user-splashscreen");
        ((StatusViewModel) viewModel.getValue()).repository.splashInterstitial.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                RemoteAdDetails details = (RemoteAdDetails) value;
                Timber.e("loadNative " + details, new Object[0]);
                // When show is false, nothing is loaded and the splash redirects after 3000 ms. A
                // null priority, or one outside 0 to 3, loads nothing and leaves the 9-second
                // fallback to open the Dashboard.
                if (details.getShow()) {
                    Integer priority = details.getPriority();
                    // Even priorities go to AdMob, odd ones to Facebook.
                    if (priority != null && priority.intValue() == 0) {
                        SplashActivity.loadAdmobSplashAd(SplashActivity.this, 0);
                    } else if (priority != null && priority.intValue() == 1) {
                        SplashActivity.loadFacebookSplashAd(SplashActivity.this, 1);
                    } else if (priority != null && priority.intValue() == 2) {
                        SplashActivity.loadAdmobSplashAd(SplashActivity.this, 2);
                    } else if (priority != null && priority.intValue() == 3) {
                        SplashActivity.loadFacebookSplashAd(SplashActivity.this, 3);
                    }
                } else {
                    Handler handler = SplashActivity.this.handler;
                    if (handler != null) {
                        handler.postDelayed(new SplashRedirectTask(new LaunchTimerTask(SplashActivity.this)), 3000L);
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the pending redirects on handler and stops further polls while the splash is not
        // in front.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This handler carries the 9-second fallback and is cleared in onPause. The local handler
        // below carries only the timer's ticks onto the main thread.
        this.handler = new Handler();
        Intent intent = new Intent(this, Dashboard.class);
        intent.setFlags(268468224);
        Handler handler = new Handler();
        // Timer(false) runs its task on a non-daemon background thread, so each tick posts its
        // work to the handler instead of touching the activity directly.
        this.timer = new Timer(false);
        // Polls for a loaded interstitial and shows it as soon as one is ready.
        TimerTask arg2 = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // The Facebook ad is checked before the AdMob one.
                        InterstitialAd interstitialAd = SplashActivity.this.interstitialAd;
                        if (interstitialAd != null) {
                            Intrinsics.checkNotNull(interstitialAd);
                            if (interstitialAd.isAdLoaded()) {
                                Intent dashboardIntent = new Intent(SplashActivity.this, Dashboard.class);
                                dashboardIntent.setFlags(268468224);
                                SplashActivity.this.startActivity(dashboardIntent);
                                Timer timer = SplashActivity.this.timer;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                // The ad is shown 1000 ms after the Dashboard is started.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public final void run() {
                                        InterstitialAd ad = SplashActivity.this.interstitialAd;
                                        Intrinsics.checkNotNull(ad);
                                        ad.show();
                                    }
                                }, 1000L);
                                Log.e("timber", "tick");
                                return;
                            }
                        }
                        // Reached when no Facebook ad is loaded. If a() is true, f() is called on
                        // the AdMob object and polling stops; this branch does not start the
                        // Dashboard itself.
                        l_2 admobInterstitial = SplashActivity.this.admobInterstitial;
                        if (admobInterstitial != null) {
                            Intrinsics.checkNotNull(admobInterstitial);
                            if (admobInterstitial.a()) {
                                l_2 loadedInterstitial = SplashActivity.this.admobInterstitial;
                                Intrinsics.checkNotNull(loadedInterstitial);
                                loadedInterstitial.f();
                                Timer timer = SplashActivity.this.timer;
                                if (timer != null) {
                                    timer.cancel();
                                }
                            }
                        }
                        Log.e("timber", "tick");
                    }
                });
            }
        };
        Timer timer = this.timer;
        if (timer != null) {
            // The first poll comes after 500 ms, then one every 2000 ms. That gives ticks at 0.5,
            // 2.5, 4.5, 6.5 and 8.5 seconds, five in all before the 9-second fallback.
            timer.scheduleAtFixedRate(arg2, 500, 2000);
        }
        Handler handler2 = this.handler;
        if (handler2 != null) {
            // Fallback: 9000 ms after resume, the Dashboard opens and polling stops, whether or
            // not an ad loaded.
            handler2.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    SplashActivity.this.startActivity(intent);
                    Timer timer = SplashActivity.this.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            }, 9000);
        }
    }

    /**
     * Holds the splash for SplashRedirectTask, which leaves for the Dashboard and stops the timer.
     */
    public static final class LaunchTimerTask {
        /**
         * The splash that SplashRedirectTask acts on once the 3-second delay ends.
         */
        public final SplashActivity activity;

        public LaunchTimerTask(SplashActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the onPause cleanup so no queued redirect or timer outlives the activity.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
    }
}
