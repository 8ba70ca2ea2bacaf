/*
 * Reacts to ad settings for SavedMediaActivity, one instance per setting, with the constructor's
 * action number choosing the branch. Each value is cast to RemoteAdDetails and ignored unless
 * getShow() is true. The interstitial branch then calls one of SavedMediaActivity's static loaders
 * by priority. The banner branch builds a NativeAdManager on the activity's rl_layout.
 */
package com.lanvedor.status.saver.activities;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.nativeads.NativeAdManager;

import com.lanvedor.status.saver.models.RemoteAdDetails;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import statussaver.savevideos.savestory.saveimages.R;

import app.logging.Logger;

// Observes ad settings for the saved media screen: action 0 loads the interstitial, action 1 the native banner.
public final class SavedMediaAdObserver<T> implements Observer<Object> {
    public final int action;
    /**
     * Must be a SavedMediaActivity, because it is cast on every change.
     */
    public final Object target;

    public SavedMediaAdObserver(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (action) {
            case 0: {
                RemoteAdDetails details = (RemoteAdDetails) value;
                Logger.broadcast.verbose("loadNative " + details, new Object[0]);
                if (details.getShow()) {
                    // A null priority, or one outside 0 to 3, loads nothing. For example, priority
                    // 2 calls loadAdmobSavedMediaAd with 2.
                    Integer priority = details.getPriority();
                    SavedMediaActivity activity = (SavedMediaActivity) target;
                    // Even priorities go to AdMob, odd ones to Facebook.
                    if (priority != null && priority.intValue() == 0) {
                        SavedMediaActivity.loadAdmobSavedMediaAd(activity, 0);
                    } else if (priority != null && priority.intValue() == 1) {
                        SavedMediaActivity.loadFacebookSavedMediaAd(activity, 1);
                    } else if (priority != null && priority.intValue() == 2) {
                        SavedMediaActivity.loadAdmobSavedMediaAd(activity, 2);
                    } else if (priority != null && priority.intValue() == 3) {
                        SavedMediaActivity.loadFacebookSavedMediaAd(activity, 3);
                    }
                }
                return;
            }
            case 1: {
                RemoteAdDetails details = (RemoteAdDetails) value;
                if (details.getShow()) {
                    Logger.broadcast.verbose("checkkkforP " + details.getPriority(), new Object[0]);
                    SavedMediaActivity activity = (SavedMediaActivity) target;
                    ConstraintLayout layout = (ConstraintLayout) activity.findCachedView(R.id.rl_layout);
                    // A layout without rl_layout gets no banner.
                    if (layout != null) {
                        String string = activity.getString(R.string.admob_saved_media_banner);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.admob_saved_media_banner)");
                        String string1 = activity.getString(R.string.facebook_saved_media_native_banner);
                        Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.faceb\u2026aved_media_native_banner)");
                        // The settings' priority goes to selectPriority together with both unit
                        // ids.
                        NativeAdManager.selectPriority(new NativeAdManager(layout, string, string1), details.getPriority(), 1,
                                R.layout.facebook_native_banner_layout, null, 8);
                    }
                }
                return;
            }
            default:
                // Any action other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }
}
