/*
 * Callback whose a() starts the Dashboard activity from the SplashActivity, using the same intent
 * flags value as SplashRedirectTask, and returns Unit.INSTANCE; unlike that task it leaves the
 * splash timer untouched.
 */
package app.permission;

import android.content.Intent;

import com.lanvedor.status.saver.activities.Dashboard;
import com.lanvedor.status.saver.activities.SplashActivity;

import r.q.a.a;
import r.q.b.h;
import kotlin.Unit;

public final class SplashOpenDashboard extends h implements a {
    public final SplashActivity activity;

    @Override
    public Object a() {
        Intent intent = new Intent(activity, Dashboard.class);
        intent.setFlags(268468224);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    public SplashOpenDashboard(SplashActivity act) {
        super(0);
        activity = act;
    }
}
