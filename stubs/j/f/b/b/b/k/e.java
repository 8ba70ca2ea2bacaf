// Stand-in for R8's merged static helpers j.f.b.b.b.k.e (Tasks.call / Tasks.forResult and the ads
// SDK's warning and error log): plain stand-in over j.f.b.b.g.h and android.util.Log.
package j.f.b.b.b.k;

import android.util.Log;

import j.f.b.b.g.h;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class e {
    private static final String TAG = "Ads";

    private e() {
    }

    /** Tasks.call: runs the callable on the executor. */
    public static <T> h<T> b(Executor executor, Callable<T> callable) {
        return h.call(executor, callable);
    }

    /** Tasks.forResult. */
    public static <T> h<T> d(T result) {
        return h.forResult(result);
    }

    /** Ads error log. */
    public static void E(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Ads warning log. */
    public static void H(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
