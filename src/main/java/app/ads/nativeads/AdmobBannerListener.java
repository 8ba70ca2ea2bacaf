/*
 * Reacts to the AdMob banner built by NativeAdManager.loadBanner, which passes its priority and
 * container here; only d(m_2) acts, and the other callbacks do nothing.
 */
package app.ads.nativeads;

import android.widget.RelativeLayout;

import j.f.b.b.a.m_2;

public final class AdmobBannerListener extends j.f.b.b.a.c {
    public final NativeAdManager manager;
    public final int priority;
    public final RelativeLayout container;

    public AdmobBannerListener(NativeAdManager manager, int priority, RelativeLayout container) {
        super();
        this.manager = manager;
        this.priority = priority;
        this.container = container;
    }

    @Override
    public void g() {
    }

    @Override
    public void d(m_2 adError) {
        // Only priority 2 moves on, to a Facebook banner in the same container with defaults 4
        // (BANNER_HEIGHT_50); at priority 3 this banner already followed a Facebook one, so
        // nothing more loads.
        if (priority == 2) {
            NativeAdManager.loadFacebookBanner(manager, priority, container, null, 4);
        }
    }

    @Override
    public void h() {
    }

    @Override
    public void n() {
    }

    @Override
    public void f() {
    }

    @Override
    public void b() {
    }
}
