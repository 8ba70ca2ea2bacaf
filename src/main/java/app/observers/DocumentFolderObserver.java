package app.observers;

import android.os.Environment;
import android.os.FileObserver;
import android.util.Log;

import java.io.File;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;

/**
 * DocumentFolderObserver
 * Watches the "WhatsApp Documents" folder, keeps a reserved copy of new files
 * and recovers that copy when the original is deleted.
 */

public final class DocumentFolderObserver extends FileObserver {
    public Function1<? super String, Unit> notifyCallback;

    /**
     *
     * @param notify action for observer
     */

    public DocumentFolderObserver(Function1<? super String, Unit> notify) {
        super(new File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media/WhatsApp Documents/").toString(),
                FileObserver.ALL_EVENTS);
        this.notifyCallback = notify;
    }

    /**
     * Gets the event codes at the moment of occurrence of the event and determines which action is done.
     *
     * @param event - event code
     * @param path  - path to file or directory
     */

    @Override
    public void onEvent(int event, String path) {
        // This is exact equality on 512, so an event with other bits set alongside it is not
        // treated as a removal.
        int REMOVE = 512;
        if (event == REMOVE) {
            Log.i("deleted_pic", "deleted picture");
            try {

                // The reserved folder and the deleted-media folder are shared with the audio, gif,
                // image and sticker observers. Names are matched by file name only.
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
                if (backFile.exists()) {
                    // The copy happens first and the reserved file is deleted afterwards. Any
                    // failure leaves the reserved copy in place and skips the callback.
                    FilesKt.copyTo(backFile, destFile, false, 8192);
                    backFile.delete();
                    notifyCallback.invoke(destFile.getAbsolutePath());
                }
                Log.e("Exception", "copied");
            } catch (Exception e) {

                Log.e("Exception", e.toString());
            }


        } else if (event == FileObserver.CREATE || event == FileObserver.MOVED_TO || event == 2120
                || event == FileObserver.CLOSE_WRITE) {
            try {
                // mkdir creates only the last level. copyTo also creates any missing parents of
                // dest.
                File f = new File(Environment.getExternalStorageDirectory().getPath() + "/Status Saver/MessageRecovery/.WAReservedMedia/");
                if (!f.exists()) {
                    f.mkdir();
                }
                File backFile = new File(Environment.getExternalStorageDirectory(),
                        "/WhatsApp/Media/WhatsApp Documents/" + path);
                File dest = new File(Environment.getExternalStorageDirectory(),
                        "/Status Saver/MessageRecovery/.WAReservedMedia/" + path);
                // A file of the same name already reserved from any watched folder is replaced,
                // so the copy taken at CLOSE_WRITE holds the whole file written since CREATE.
                FilesKt.copyTo(backFile, dest, true, 8192);

                Log.e("Exception", "Save to Reserved");

            } catch (Exception e) {

                Log.e("Exception", e.toString());
            }

        }
    }
}
