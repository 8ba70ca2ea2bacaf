// Stand-in for com.google.firebase.analytics.FirebaseAnalytics: plain stand-in. Events go to the
// Android log (tag "FA"); nothing is uploaded.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The event logger that logEvent hands on to (the project calls it directly). */
    public final EventLogger b = new EventLogger();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public static final class EventLogger {
        EventLogger() {
        }

        /** Logs one event: origin (null = app), name, parameters, and a time in ms (null = now). */
        public void e(String origin, String name, Bundle params, boolean lifecycleEvent, boolean fromApp, Long timestampMillis) {
            long time = timestampMillis != null ? timestampMillis : System.currentTimeMillis();
            Log.i("FA", "Logging event: origin=" + (origin != null ? origin : "app") + ", name=" + name
                    + ", params=" + params + ", time=" + time);
        }
    }
}
