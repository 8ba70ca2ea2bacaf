// Stand-in for com.google.android.gms.ads.LoadAdError under R8's name j.f.b.b.a.m_2: plain stand-in.
package j.f.b.b.a;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Supplier;

public final class m_2 {
    /** AdRequest.ERROR_CODE_NO_FILL. */
    public static final int NO_FILL = 3;

    private final int code;
    private final String message;
    private final String domain;

    public m_2(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /**
     * Reports "no fill" to an ad listener later, on the main thread, through both failure
     * callbacks (some listeners hear only the int one, some only this error). The listener is
     * read when the report runs, so one set after the load call still hears it. Like the SDK, the
     * failure is also logged (tag "Ads").
     */
    public static void postNoFill(Supplier<c> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.w("Ads", "Ad failed to load : " + NO_FILL);
            c current = listener.get();
            if (current != null) {
                current.c(NO_FILL);
                current.d(new m_2(NO_FILL, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
