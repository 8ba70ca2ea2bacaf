// Stand-in for com.google.android.gms.ads.InterstitialAd (SDK 19) under R8's name j.f.b.b.a.l_2:
// plain stand-in. A load never succeeds: it reports "no fill" to the listener later, on the main thread.
package j.f.b.b.a;

import android.content.Context;
import android.util.Log;

public final class l_2 {
    private String adUnitId;
    private c adListener;

    public l_2(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c listener) {
        this.adListener = listener;
    }

    /** The failure goes to the listener that is set when it is delivered. */
    public void loadAd(e request) {
        m_2.postNoFill(() -> adListener);
    }

    /** isLoaded: nothing is ever loaded. */
    public boolean a() {
        return false;
    }

    /** show: with nothing loaded there is nothing to show. */
    public void f() {
        Log.w("Ads", "The interstitial has not loaded: " + adUnitId);
    }
}
