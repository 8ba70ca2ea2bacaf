/*
 * Prepares Robolectric tests: grants the external storage read and write permissions, registers
 * MediaStoreProvider under the MediaStore authority, writes dated files under external storage,
 * lays out an activity's window and runs the main looper's pending tasks.
 */
package statussaver.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.ProviderInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import statussaver.mediastore.MediaStoreProvider;

/** Shared set-up for the tests: storage permissions, the MediaStore stand-in, files, the looper. */
public final class TestSupport {
    private TestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void grantStorage() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void registerMediaStore() {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // create(info) registers the provider under the authority in info, so resolver calls for
        // MediaStore.AUTHORITY reach MediaStoreProvider.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(info);
    }

    /** Writes a small file under external storage, with the given modification time. */
    public static File file(String relativePath, long lastModified) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        // Makes any missing parent folders, so a nested relative path can be written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The path's own bytes are the content, so each file is non-empty.
            out.write(relativePath.getBytes());
        }
        // This runs after the stream closes, because writing would move the modification time to
        // now.
        file.setLastModified(lastModified);
        return file;
    }

    /** Measures and lays out the activity's window at 480x800, so lists bind their rows. */
    public static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Advances the main looper's clock by millis and runs the tasks that come due by then,
        // such as delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }
}
