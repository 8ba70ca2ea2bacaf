/*
 * Callback tied to a SplashActivity and an int code; a() calls loadAdmobSplashAd only when the
 * code is 3, otherwise does nothing, and returns Unit.INSTANCE in both cases.
 */
package app.permission;

import com.lanvedor.status.saver.activities.SplashActivity;

import r.q.a.a;
import r.q.b.h;
import kotlin.Unit;

public final class SplashActionThree extends h implements a {
    public final SplashActivity activity;
    public final int code;

    @Override
    public Object a() {
        if (code == 3) {
            SplashActivity.loadAdmobSplashAd(activity, code);
        }
        return Unit.INSTANCE;
    }

    public SplashActionThree(SplashActivity act, int i) {
        super(0);
        activity = act;
        code = i;
    }
}
