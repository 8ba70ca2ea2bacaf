/*
 * Adapts the j.f.b.b.a.c callbacks to functions given by the caller: b() runs onClosed, c(int)
 * runs onFailed without the code, g() passes the ad held since construction to loader.c, and the
 * other overrides do nothing.
 */
package app.ads.nativeads;

import r.q.a.l_2;

public final class AdCallbacks extends j.f.b.b.a.c {
    public final l_2 loader;
    public final j.f.b.b.a.l_2 ad;
    public final r.q.a.a onFailed;
    public final r.q.a.a onClosed;

    public AdCallbacks(l_2 loader, j.f.b.b.a.l_2 ad, r.q.a.a onFailed, r.q.a.a onClosed) {
        super();
        this.loader = loader;
        this.ad = ad;
        this.onFailed = onFailed;
        this.onClosed = onClosed;
    }

    @Override
    public void b() {
        onClosed.a();
    }

    @Override
    public void c(int errorCode) {
        onFailed.a();
    }

    @Override
    public void f() {
    }

    @Override
    public void h() {
    }

    @Override
    public void g() {
        loader.c(ad);
    }

    @Override
    public void n() {
    }
}
