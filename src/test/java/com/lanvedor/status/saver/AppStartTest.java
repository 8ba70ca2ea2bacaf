/*
 * Starts the app through the launch intent the package manager resolves from the manifest. It then
 * lets the splash's delayed start fire on Robolectric's paused main looper and builds the activity
 * the splash asked for, which must be the Dashboard. Finally it lays out and draws the Dashboard's
 * decor view by hand into a bitmap saved as PNG.
 */
package com.lanvedor.status.saver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.lanvedor.status.saver.activities.Dashboard;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import statussaver.testing.TestSupport;

/**
 * The start command (README): launches the launcher activity that the manifest names, lets the
 * splash run to the Dashboard, prints each screen and writes the last one to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherReachesTheDashboard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestSupport.registerMediaStore();
        // Resolving the launcher this way makes the test follow the manifest instead of a
        // hard-coded class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("screen: " + splash.getClass().getSimpleName());

        // The main looper's clock only moves when told. Nine seconds covers the splash's default
        // leave time, which AdPlacementsTest pins between 8.9 and 9.1 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(9, TimeUnit.SECONDS);
        // Robolectric records started intents instead of launching them, so the next activity is
        // built from that intent here.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity dashboard = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + dashboard.getClass().getSimpleName());
        assertEquals(Dashboard.class, dashboard.getClass());

        View root = dashboard.getWindow().getDecorView();
        // Nothing lays out a window in the test, so measure and layout at exactly 480 by 800 are
        // needed, or the draw would cover a zero-sized view.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. If target does not exist, the stream's
        // constructor throws FileNotFoundException.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
