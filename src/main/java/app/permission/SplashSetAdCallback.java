/*
 * Single-argument callback that casts its argument to j.f.b.b.a.l_2, throws on null, and keeps it
 * in the SplashActivity's admobInterstitial field, replacing any value already there.
 */
package app.permission;

import com.lanvedor.status.saver.activities.SplashActivity;

import kotlin.jvm.internal.Intrinsics;
import r.q.b.h;
import kotlin.Unit;

public final class SplashSetAdCallback extends h implements r.q.a.l_2 {
    public final SplashActivity activity;

    @Override
    public Object c(Object obj) {
        j.f.b.b.a.l_2 nativeAd = (j.f.b.b.a.l_2) obj;
        Intrinsics.checkNotNullParameter(nativeAd, "it");
        activity.admobInterstitial = nativeAd;
        return Unit.INSTANCE;
    }

    public SplashSetAdCallback(SplashActivity act) {
        super(1);
        activity = act;
    }
}
