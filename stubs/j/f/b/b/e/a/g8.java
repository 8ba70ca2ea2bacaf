// Stand-in for an internal class of Google Mobile Ads (the AdLoader builder, which here is also the
// built loader) under R8's name j.f.b.b.e.a.g8: plain stand-in. A load never gets an ad: it reports
// "no fill" to the AdListener later, on the main thread.
package j.f.b.b.e.a;

import j.f.b.b.a.m_2;

public final class g8 {
    private final String adUnitId;
    private h2 nativeListener;
    private u6 adListener;
    private k0 nativeOptions;

    g8(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** forUnifiedNativeAd. */
    public void J1(h2 listener) {
        this.nativeListener = listener;
    }

    /** withAdListener. */
    public void x1(u6 listener) {
        this.adListener = listener;
    }

    /** withNativeAdOptions. */
    public void G0(k0 options) {
        this.nativeOptions = options;
    }

    /** build: the loader that d.b holds. */
    public g8 S1() {
        return this;
    }

    /** loadAd. */
    public void H1(l9 request) {
        m_2.postNoFill(() -> adListener != null ? adListener.a : null);
    }
}
