/*
 * Callback tied to a SplashActivity and an int code; a() calls loadFacebookSplashAd only when the
 * code is 2, otherwise does nothing, and returns Unit.INSTANCE in both cases.
 */
package app.permission;

import com.lanvedor.status.saver.activities.SplashActivity;

import r.q.a.a;
import r.q.b.h;
import kotlin.Unit;

public final class SplashActionTwo extends h implements a {
    public final SplashActivity activity;
    public final int code;

    @Override
    public Object a() {
        if (code == 2) {
            SplashActivity.loadFacebookSplashAd(activity, code);
        }
        return Unit.INSTANCE;
    }

    public SplashActionTwo(SplashActivity act, int i) {
        super(0);
        activity = act;
        code = i;
    }
}
