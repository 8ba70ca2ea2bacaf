// Stand-in for com.facebook.ads.Ad (Audience Network SDK): plain stand-in.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public interface Ad {
    /**
     * The settings of one load, made by buildLoadAdConfig(): the listener that hears its result.
     * It is its own builder (withAdListener, then build).
     */
    final class LoadConfig<L extends AdListener> {
        private L listener;

        LoadConfig() {
        }

        public LoadConfig<L> withAdListener(L adListener) {
            this.listener = adListener;
            return this;
        }

        public LoadConfig<L> build() {
            return this;
        }

        /** Reports "no fill" for the ad to the listener later, on the main thread. */
        void postNoFill(Ad ad) {
            L target = listener;
            if (target != null) {
                new Handler(Looper.getMainLooper()).post(() -> target.onError(ad, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill")));
            }
        }
    }
}
