package app.ads.nativeads;

import app.core.ContextHolder;

import j.f.b.b.a.u.k;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import r.l_2;
import r.q.a.p_2;

/**
 * Coroutine step holding the load listener and the loaded ad. e() and a() build a fresh copy for
 * each invocation, so a captured scope is never shared between runs.
 */
public final class AdmobNativeLoadHandler extends r.n.j.a.h implements p_2 {
    public CoroutineScope scope;
    public final AdmobNativeLoadListener listener;
    public final k unifiedNativeAd;

    @Override
    public final Object e(Object obj, Object completionObj) {
        r.n.d completion = (r.n.d) completionObj;
        AdmobNativeLoadHandler admobNativeLoadHandler = new AdmobNativeLoadHandler(listener, unifiedNativeAd, completion);
        admobNativeLoadHandler.scope = (CoroutineScope) obj;
        // e() runs the body at once with the unit value instead of suspending.
        return admobNativeLoadHandler.g(l_2.a);
    }

    // binds the ad on the main dispatcher
    @Override
    public final Object g(Object obj) {
        ContextHolder.throwOnFailure(obj);
        // Its only work is to launch the bind task, and it returns without waiting for it.
        ContextHolder.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), 0, new AdmobNativeBindTask(this, null), 2, null);
        return l_2.a;
    }

    public AdmobNativeLoadHandler(AdmobNativeLoadListener admobNativeLoadListener, k unifiedNativeAd, r.n.d completion) {
        super(2, completion);
        listener = admobNativeLoadListener;
        this.unifiedNativeAd = unifiedNativeAd;
    }

    @Override
    public final r.n.d<l_2> a(Object obj, r.n.d<?> completion) {
        AdmobNativeLoadHandler admobNativeLoadHandler = new AdmobNativeLoadHandler(listener, unifiedNativeAd, completion);
        admobNativeLoadHandler.scope = (CoroutineScope) obj;
        return (r.n.d<l_2>) (r.n.d) admobNativeLoadHandler;
    }
}
