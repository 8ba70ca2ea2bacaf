/*
 * Bundles the dependencies shared by the ad and message code with eleven n_2 fields, one per ad
 * placement, each typed to RemoteAdDetails. AdSettingsLoader reads remoteConfig through this
 * object and calls i on each placement field after a successful parse, while two helpers expose a
 * boolean preference and the unread count from the DAO.
 */
package app.ads.settings;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvedor.status.saver.models.RemoteAdDetails;

import app.core.Preferences;
import app.ads.settings.dao.AdsDao;

import j.f.d.v.g;

import o.p.n_2;
import kotlin.jvm.internal.Intrinsics;

public final class AdsRepository {
    public AdsDao dao;
    public final Context context;
    public final Preferences tinyDb;
    public final MediaContext media;
    public FirebaseAnalytics analytics;
    public g remoteConfig;

    /**
     * Every placement starts as a new n_2 built with no argument; nothing in this class sets them
     * afterwards.
     */
    public n_2<RemoteAdDetails> splashInterstitial = new n_2();
    public n_2<RemoteAdDetails> savedMediaInterstitial = new n_2();
    public n_2<RemoteAdDetails> liveVideoInterstitial = new n_2();
    public n_2<RemoteAdDetails> liveImagesInterstitial = new n_2();
    public n_2<RemoteAdDetails> savedMediaBanner = new n_2();
    public n_2<RemoteAdDetails> videoPlayerBanner = new n_2();
    public n_2<RemoteAdDetails> imagePreviewBanner = new n_2();

    public n_2<RemoteAdDetails> liveVideos = new n_2();
    public n_2<RemoteAdDetails> liveImages = new n_2();
    public n_2<RemoteAdDetails> recoverDashBanner = new n_2();
    public n_2<RemoteAdDetails> dashboardNative = new n_2();


    /**
     * The key must be non-null; the primitive from prefs.getBoolean is boxed into the returned
     * Boolean.
     */
    public final Boolean getFlag(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return tinyDb.prefs.getBoolean(key, false);
    }


    /**
     * Any null argument throws before a field is assigned.
     */
    public AdsRepository(MediaContext whatsappMedia, Preferences tinyDB, AdsDao roomDao, Context context, FirebaseAnalytics firebaseAnalytics, g remoteConfig) {
        Intrinsics.checkNotNullParameter(whatsappMedia, "whatsappMedia");
        Intrinsics.checkNotNullParameter(tinyDB, "tinyDB");
        Intrinsics.checkNotNullParameter(roomDao, "roomDao");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        this.media = whatsappMedia;
        this.tinyDb = tinyDB;
        this.dao = roomDao;
        this.context = context;
        this.analytics = firebaseAnalytics;
        this.remoteConfig = remoteConfig;
        // created but never stored
        new n_2<>();
    }

    /**
     * Arguments pass straight through in order, so isGroup reaches AdsDao.countUnread as its
     * ongoing parameter.
     */
    public final int getUnreadCount(int id, boolean isGroup, boolean clearable) {
        return dao.countUnread(id, isGroup, clearable);
    }
}
