/*
 * Runnable held by a SplashActivity.LaunchTimerTask that starts Dashboard from the task's activity
 * and then cancels that activity's timer.
 */
package app.permission;

import android.content.Intent;

import com.lanvedor.status.saver.activities.Dashboard;
import com.lanvedor.status.saver.activities.SplashActivity;

import java.util.Timer;

public final class SplashRedirectTask implements Runnable {
    public final SplashActivity.LaunchTimerTask owner;

    @Override
    public final void run() {
        Intent intent = new Intent(owner.activity, Dashboard.class);
        intent.setFlags(268468224);
        owner.activity.startActivity(intent);
        Timer timer = owner.activity.timer;
        // The timer field may be unset, so cancel is skipped on null; a cancelled Timer runs no
        // further scheduled tasks.
        if (timer != null) {
            timer.cancel();
        }
    }

    public SplashRedirectTask(SplashActivity.LaunchTimerTask task) {
        owner = task;
    }
}
