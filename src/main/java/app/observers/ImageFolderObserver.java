package app.observers;

import android.os.Environment;
import android.os.FileObserver;
import android.util.Log;

import java.io.File;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;

/**
 * ImageFolderObserver
 * Watches the "WhatsApp Images" folder, keeps a reserved copy of new files
 * and recovers that copy when the original is deleted.
 */

public final class ImageFolderObserver extends FileObserver {
    public Function1<? super String, Unit> notifyCallback;

    /**
     * @param notify action for observer
     */

    public ImageFolderObserver(Function1<? super String, Unit> notify) {
        super(new File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media/WhatsApp Images/").toString(),
                FileObserver.ALL_EVENTS);

        this.notifyCallback = notify;

        Log.d("filedellog", "start");
    }

    /**
     * Gets the event codes at the moment of occurrence of the event and determines which action is done.
     *
     * @param event - event code
     * @param path  - path to file or directory
     */

    @Override
    public void onEvent(int event, String path) {
        // Create, close-after-write and move events are matched by equality. A move named ".probe"
        // is ignored, but a create with that name is still copied.
        if (event == FileObserver.CREATE || event == FileObserver.CLOSE_WRITE
                || (event == FileObserver.MOVED_TO && !".probe".equals(path))) {
            Log.d("filedellog", "create File path--> " + path);
            try {
                // mkdirs creates the whole chain of missing folders, unlike the single-level mkdir
                // in the other observers.
                File f = new File(Environment.getExternalStorageDirectory().getPath() + "/Status Saver/MessageRecovery/.WAReservedMedia/");
                if (!f.exists()) {
                    f.mkdirs();
                }
                File backFile = new File
                        (
                                Environment.getExternalStorageDirectory(),
                                "/WhatsApp/Media/WhatsApp Images/" +
                                        path);
                File destFile = new File
                        (
                                Environment.getExternalStorageDirectory(),
                                "/Status Saver/MessageRecovery/.WAReservedMedia/" +
                                        path);
                // A name already present in the shared reserved folder is replaced, so the copy
                // taken at CLOSE_WRITE holds the whole file written since CREATE.
                FilesKt.copyTo(backFile, destFile, true, 8192);
            } catch (Exception e) {
                Log.d("filedellog", "create error: " + e.toString());
            }
        }
        // Deletions are tested by bit, not by equality, so an event code that includes either
        // delete flag among other bits still counts. This is a separate if, not an else branch.
        if (((event & FileObserver.DELETE) != 0) || ((event & FileObserver.DELETE_SELF) != 0)) {
            Log.d("filedellog", "dlete File path--> " + path);

            try {
                // The deleted-media folder is created up front, before any reserved copy is looked
                // for.
                File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/Status Saver/MessageRecovery/WhatsApp DeletedMedia/");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File backFile = new File
                        (
                                Environment.getExternalStorageDirectory(),
                                "/Status Saver/MessageRecovery/.WAReservedMedia/" +
                                        path);
                File destFile = new File
                        (
                                Environment.getExternalStorageDirectory(),
                                "/Status Saver/MessageRecovery/WhatsApp DeletedMedia/" +
                                        path);
                // The reserved copy is deleted only after copyTo returns. If the copy throws, the
                // reserved file stays and the callback does not run.
                if (backFile.exists()) {
                    FilesKt.copyTo(backFile, destFile, false, 8192);
                    backFile.delete();
                    notifyCallback.invoke(destFile.getAbsolutePath());
                }
            } catch (Exception e) {

                Log.d("filedellog", "del error: " + e.toString());
            }
        }
    }
}
