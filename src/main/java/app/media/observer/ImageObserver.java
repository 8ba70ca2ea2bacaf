/*
 * Keeps a reserve copy of each file in one external-storage media folder inside a shared hidden
 * folder. When the watched file is deleted, that copy is moved to a deleted-media folder and its
 * new path goes to the listener. The delete branch depends on the reserve copy already existing,
 * so files deleted before any copy was made are not recovered.
 */
package app.media.observer;

import android.os.Environment;
import android.os.FileObserver;
import android.util.Log;

import java.io.File;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;

public final class ImageObserver extends FileObserver {
    /**
     * Receives each recovered file's absolute path. If it is null, invoke throws after the reserve
     * copy is removed, and the exception is only logged.
     */
    public Function1<? super String, Unit> listener;

    @Override
    public void onEvent(int event, String name) {
        // 512: a file was deleted, move its reserved copy to the deleted-media folder
        if (event == FileObserver.DELETE) {
            Log.i("deleted_pic", "deleted picture");
            try {
                File deleted_file = new File(Environment.getExternalStorageDirectory(), "/Status Saver/MessageRecovery/.BizReservedMedia/" + name);
                File saveMediaPath = new File(Environment.getExternalStorageDirectory(), "/Status Saver/MessageRecovery/BusinessWA DeletedMedia/" + name);
                if (deleted_file.exists()) {
                    // With overwrite false, an existing file of the same name in the deleted-media
                    // folder makes copyTo throw. Delete and callback are then skipped, and the
                    // reserve copy remains.
                    FilesKt.copyTo(deleted_file, saveMediaPath, false, 8192);
                    deleted_file.delete();
                    Function1<? super String, Unit> callback = this.listener;
                    String absolutePath = saveMediaPath.getAbsolutePath();
                    callback.invoke(absolutePath);
                }
                // Logged even when no reserve copy existed and nothing was moved.
                Log.e("Exception", "copied");
            } catch (Exception e) {
                Log.e("Exception", e.toString());
            }
        }
        // 128, 256, 2120 or 8 (CLOSE_WRITE): keep a reserved copy of the new file, replaced
        // once it is written
        if (event == FileObserver.MOVED_TO || event == FileObserver.CREATE || event == 2120 || event == FileObserver.CLOSE_WRITE) {
            try {
                File file = Environment.getExternalStorageDirectory();
                String folder_main = file.getPath();
                File f2 = new File(folder_main, "/Status Saver/MessageRecovery/.BizReservedMedia/");
                if (!f2.exists()) {
                    f2.mkdir();
                }
                File from = new File(Environment.getExternalStorageDirectory(), "/WhatsApp Business/Media/WhatsApp Business Images/" + name);
                File to = new File(Environment.getExternalStorageDirectory(), "/Status Saver/MessageRecovery/.BizReservedMedia/" + name);
                // Overwrite true means every matching event recopies the file. Same-named files
                // from other observers sharing this folder replace one another.
                FilesKt.copyTo(from, to, true, 8192);
                Log.e("Exception", "Save to Reserved");
            } catch (Exception e2) {
                Log.e("Exception", e2.toString());
            }
        }
    }

    public ImageObserver(Function1<? super String, Unit> notify) {
        // 4095 requests all event types, but onEvent compares exact codes. Watching begins once
        // startWatching is called.
        super(new File(Environment.getExternalStorageDirectory(), "/WhatsApp Business/Media/WhatsApp Business Images/").toString(), 4095);
        this.listener = notify;
    }
}
