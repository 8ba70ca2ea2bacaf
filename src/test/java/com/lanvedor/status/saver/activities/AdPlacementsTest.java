/*
 * Checks ad placements against the remote ads_settings: each placement's value in AdsRepository,
 * which network is tried first for a given priority, and that a hidden placement requests nothing.
 * No ad loads in these tests, so every request ends in failure lines. networks() turns those
 * lines, captured by ShadowLog, into the order in which the networks were tried. Splash timing is
 * checked by advancing the main looper clock around the expected leave time.
 */
package com.lanvedor.status.saver.activities;

import app.core.Preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.settings.AdsRepository;
import app.core.ContextHolder;

import com.lanvedor.status.saver.models.RemoteAdDetails;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import o.p.n_2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import statussaver.savevideos.savestory.saveimages.R;
import statussaver.testing.TestSupport;

import timber.log.Timber;

/**
 * The ad settings reach every placement; each network order tries both networks and the
 * screen goes on with its job; a hidden placement requests nothing. Plus the log tree.
 * Networks are read off the logs: the AdMob stand-in's failure line, the project's Facebook lines.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPlacementsTest {
    private static final String ADMOB = "admob";
    private static final String FACEBOOK = "facebook";
    /** Lets the project's Timber lines (Facebook interstitial failures) reach the log. */
    private final Timber.DebugTree logcat = new Timber.DebugTree();

    @Before
    public void plantLogcat() {
        Preferences.instance = null; // kept for the process; Robolectric makes an Application a test
        // Routes Timber calls to android.util.Log, where ShadowLog captures them for networks().
        Timber.plant(logcat);
    }

    @After
    public void uprootLogcat() {
        // Timber's forest is shared by the whole process. Without this, each test would add
        // another tree, and every line would be logged once more per earlier test.
        Timber.uproot(logcat);
    }

    /**
     * Fetches an instance of type from the Koin container held by ContextHolder, keyed by its
     * Kotlin class, and casts it.
     */
    private static <T> T koin(Class<T> type) {
        return type.cast(ContextHolder.getKoin().b.c(new l.a.a.a.f("",
                Reflection.getOrCreateKotlinClass(type), null, l.a.a.e.b.f)));
    }

    /**
     * Index i of this list pairs with KEYS[i]. Reordering one without the other makes the
     * remote-settings test compare the wrong placements.
     */
    private static List<n_2<RemoteAdDetails>> placements(AdsRepository r) {
        return Arrays.asList(r.splashInterstitial, r.dashboardNative, r.savedMediaInterstitial,
                r.liveImagesInterstitial, r.liveVideoInterstitial, r.savedMediaBanner, r.videoPlayerBanner,
                r.imagePreviewBanner, r.liveVideos, r.liveImages, r.recoverDashBanner);
    }

    /** The keys of ads_settings, in the order of placements(). */
    private static final String[] KEYS = {"splash_interstitial", "dashboard_native", "saved_media_interstitial",
            "live_image_interstitial", "live_video_interstitial", "saved_media_banner", "video_player_banner",
            "image_preview_banner", "live_videos_banner", "live_images_banner", "message_recov_dash_banner"};

    /** Network of each ad request that has failed so far, in order. */
    private static List<String> networks() {
        List<String> tried = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // AdMob is recognised by tag Ads plus its failure message, and Facebook by either of
            // its two failure messages. Only failures count, so a request that falls back from one
            // network to the other adds two entries, in the order tried.
            if (item.tag.equals("Ads") && item.msg.startsWith("Ad failed to load")) {
                tried.add(ADMOB);
            } else if (item.msg.startsWith("loadFaceBookInterstitial failed")
                    || item.tag.equals("facebook_ads") && item.msg.startsWith("fb OnError")) {
                tried.add(FACEBOOK);
            }
        }
        return tried;
    }

    /** Runs the splash: nothing leaves before leaveAfter ms, the Dashboard opens by then. */
    private static void splashLeavesAfter(long leaveAfter) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The two checks bracket the leave time. For leaveAfter 9000, nothing may have started at
        // 8900 ms, and the Dashboard must have started by 9100 ms.
        TestSupport.idleFor(leaveAfter - 100);
        assertNull(shadowOf(splash).getNextStartedActivity());
        TestSupport.idleFor(200);
        assertEquals(Dashboard.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void defaultSettingsReachEveryPlacementAndTheSplashTriesAdmobThenFacebook() {
        splashLeavesAfter(9000);
        for (n_2<RemoteAdDetails> placement : placements(koin(AdsRepository.class))) {
            // With no remote settings, every placement defaults to shown with priority 2.
            assertEquals(new RemoteAdDetails(true, 2), placement.getValue());
        }
        // Priority 2 puts AdMob first, and its failure falls back to Facebook.
        assertEquals(Arrays.asList(ADMOB, FACEBOOK), networks());
    }

    @Test
    public void remoteSettingsComeFirstAndTheSplashTriesFacebookThenAdmob() throws Exception {
        JSONObject settings = new JSONObject();
        // Only the splash (index 0) is shown, with priority 3. Every other key gets show false and
        // its own priority 10 + i; for example, dashboard_native at i = 1 gets 11. A key read into
        // the wrong placement would therefore fail the check below.
        for (int i = 0; i < KEYS.length; i++) {
            settings.put(KEYS[i], new JSONObject().put("show", i == 0).put("priority", i == 0 ? 3 : 10 + i));
        }
        // Passes a container holding ads_settings, as a JSON string, to the Koin instance of
        // j.f.d.v.g before the splash reads the settings.
        koin(j.f.d.v.g.class).e.c(new j.f.d.v.q.f(new JSONObject().put("ads_settings", settings.toString()),
                j.f.d.v.q.f.a, null, null));

        splashLeavesAfter(9000);
        List<n_2<RemoteAdDetails>> placements = placements(koin(AdsRepository.class));
        // The loop starts at 1 because the shown splash placement is checked through its network
        // order instead.
        for (int i = 1; i < KEYS.length; i++) {
            assertEquals(KEYS[i], new RemoteAdDetails(false, 10 + i), placements.get(i).getValue());
        }
        // Priority 3 reverses the order: Facebook first, then AdMob.
        assertEquals(Arrays.asList(FACEBOOK, ADMOB), networks());
    }

    @Test
    public void aSplashWithoutAdRequestsNoneAndLeavesAfterThreeSeconds() throws Exception {
        koin(j.f.d.v.g.class).e.c(new j.f.d.v.q.f(new JSONObject().put("ads_settings",
                "{\"splash_interstitial\":{\"show\":false,\"priority\":2}}"), j.f.d.v.q.f.a, null, null));
        // With its placement hidden, the splash leaves after 3 seconds instead of 9.
        splashLeavesAfter(3000);
        assertEquals(new ArrayList<String>(), networks());
    }

    @Test
    public void dashboardNativeTriesBothOrdersAndNothingWhenHidden() {
        AdsRepository repository = koin(AdsRepository.class);
        // The placement is set before the Dashboard is built. The later calls change it on the
        // live Dashboard, which requests again in the new order without being rebuilt.
        repository.dashboardNative.i(new RemoteAdDetails(true, 2));
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        TestSupport.idle();
        assertEquals(Arrays.asList(ADMOB, FACEBOOK), networks());
        // The native ad fields are filled even though both networks failed.
        assertNotNull(dashboard.nativeAd.adLoader);
        assertNotNull(dashboard.nativeAd.nativeAd);

        // Clears the captured logs so networks() only sees the requests made after the next
        // change.
        ShadowLog.clear();
        repository.dashboardNative.i(new RemoteAdDetails(true, 3));
        TestSupport.idle();
        assertEquals(Arrays.asList(FACEBOOK, ADMOB), networks());

        ShadowLog.clear();
        repository.dashboardNative.i(new RemoteAdDetails(false, 2));
        TestSupport.idle();
        // A hidden placement makes no request, so no failure line appears.
        assertEquals(new ArrayList<String>(), networks());
    }

    @Test
    public void statusImagesInterstitialTriesBothOrdersThenTheStatusOpens() throws Exception {
        File status = TestSupport.file("Android/media/com.lanvedor/WhatsApp/Media/.Statuses/a.jpg", 1000L);
        AdsRepository repository = koin(AdsRepository.class);
        repository.liveImagesInterstitial.i(new RemoteAdDetails(true, 2));
        StatusImages images = Robolectric.buildActivity(StatusImages.class).setup().get();
        TestSupport.idle();
        assertEquals(Arrays.asList(ADMOB, FACEBOOK), networks());

        ShadowLog.clear();
        repository.liveImagesInterstitial.i(new RemoteAdDetails(true, 3));
        TestSupport.idle();
        assertEquals(Arrays.asList(FACEBOOK, ADMOB), networks());

        // After both interstitial attempts have failed, tapping the first image must still open
        // PhotoPreview, with the file's absolute path as imagePath.
        RecyclerView grid = images.findViewById(R.id.rv_check);
        grid.getChildAt(0).findViewById(R.id.user_images).performClick();
        TestSupport.idle();
        Intent viewer = shadowOf((Activity) images).getNextStartedActivity();
        assertEquals(PhotoPreview.class.getName(), viewer.getComponent().getClassName());
        assertEquals(status.getAbsolutePath(), viewer.getStringExtra("imagePath"));
    }

    @Test
    public void taggedLogLinesReachAnalyticsAndUntaggedOnesDoNot() {
        Timber.e("untagged line");
        Timber.tag("Dashboard").e("user-Activity");
        // Every FA line must carry both name=Dashboard and Dashboard=user-Activity, so the
        // untagged line may not produce one at all.
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("FA");
        assertFalse(events.isEmpty());
        for (ShadowLog.LogItem event : events) {
            assertTrue(event.msg, event.msg.contains("name=Dashboard") && event.msg.contains("Dashboard=user-Activity"));
        }
    }
}
