// Stand-in for com.google.android.gms.ads.AdView under R8's name j.f.b.b.a.h: plain stand-in.
// An empty banner frame: a load never fills it and reports "no fill" to the listener.
package j.f.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

public final class h extends FrameLayout {
    private f adSize;
    private String adUnitId;
    private c adListener;

    public h(Context context) {
        super(context);
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c listener) {
        this.adListener = listener;
    }

    /** loadAd: the failure reaches the listener set by then (callers set it after this call). */
    public void a(e request) {
        m_2.postNoFill(() -> adListener);
    }
}
