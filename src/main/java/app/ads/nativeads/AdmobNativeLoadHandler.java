package app.ads.nativeads;

import app.core.ContextHolder;

import j.f.b.b.a.u.k;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine step holding the load listener and the loaded ad. invoke() and create() build a fresh
 * copy for each invocation, so a captured scope is never shared between runs.
 */
public final class AdmobNativeLoadHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final AdmobNativeLoadListener listener;
    public final k unifiedNativeAd;

    @Override
    public final Object invoke(Object obj, Object completionObj) {
        Continuation completion = (Continuation) completionObj;
        AdmobNativeLoadHandler admobNativeLoadHandler = new AdmobNativeLoadHandler(listener, unifiedNativeAd, completion);
        admobNativeLoadHandler.scope = (CoroutineScope) obj;
        // invoke() runs the body at once with the unit value instead of suspending.
        return admobNativeLoadHandler.invokeSuspend(Unit.INSTANCE);
    }

    // binds the ad on the main dispatcher
    @Override
    public final Object invokeSuspend(Object obj) {
        ContextHolder.throwOnFailure(obj);
        // Its only work is to launch the bind task, and it returns without waiting for it.
        ContextHolder.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), 0, new AdmobNativeBindTask(this, null), 2, null);
        return Unit.INSTANCE;
    }

    public AdmobNativeLoadHandler(AdmobNativeLoadListener admobNativeLoadListener, k unifiedNativeAd, Continuation completion) {
        super(2, completion);
        listener = admobNativeLoadListener;
        this.unifiedNativeAd = unifiedNativeAd;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        AdmobNativeLoadHandler admobNativeLoadHandler = new AdmobNativeLoadHandler(listener, unifiedNativeAd, completion);
        admobNativeLoadHandler.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) admobNativeLoadHandler;
    }
}
