/*
 * Keeps a copy of each file written into the watched video folder and, when that file is deleted
 * there, moves the copy into the deleted-media folder and reports the new path. onEvent compares
 * the raw event code for exact equality, so an event that carries extra flag bits matches neither
 * branch. Both branches run on the observer's own thread, and copy failures are caught and only
 * logged.
 */
package app.observers;

import android.os.Environment;
import android.os.FileObserver;
import android.util.Log;

import java.io.File;

import kotlin.io.FilesKt;
import r.q.a.l_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class WhatsAppVideoObserver extends FileObserver {
    public l_2<? super String, Unit> listener;

    public WhatsAppVideoObserver(l_2<? super String, Unit> listener2) {
        // Watches only the top level of the video folder, so files in its subfolders raise no
        // events here.
        super(new File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media/WhatsApp Video/").toString(), FileObserver.ALL_EVENTS);
        Intrinsics.checkNotNullParameter(listener2, "notify");
        this.listener = listener2;
    }

    @Override // android.os.FileObserver
    public void onEvent(int event, String path) {
        //======================================
        // 512 (DELETE) -> move the reserved copy to the deleted media folder
        // 128 (MOVED_TO), 256 (CREATE), 2120, 8 (CLOSE_WRITE) -> keep a reserved copy
        //======================================
        if (event == FileObserver.DELETE) {
            Log.i("deleted_pic","deleted picture");
            try {
                File sourceFile, destFile;
                // The reserved copy is looked up by the same file name the create branch stored it
                // under, so a delete only has an effect for a file whose creation was seen while
                // watching.
                sourceFile = new File(Environment.getExternalStorageDirectory(), "/Status Saver/MessageRecovery/.WAReservedMedia/" + path);
                destFile = new File(Environment.getExternalStorageDirectory(), "/Status Saver/MessageRecovery/WhatsApp DeletedMedia/" + path);
                if (sourceFile.exists()) {
                    // Overwrite is off: if the deleted-media folder already holds that name,
                    // copyTo throws, the catch logs it, and the reserved copy stays where it is.
                    // The listener is told only after a copy succeeds.
                    FilesKt.copyTo(sourceFile, destFile, false, 8192);
                    sourceFile.delete();
                    l_2<? super String, Unit> lvar = this.listener;
                    String absolutePath = destFile.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "destFile.absolutePath");
                    lvar.c(absolutePath);
                }
                Log.e("Exception", "copied");
            } catch (Exception exc) {
                Log.e("Exception", exc.toString());
            }
        }
        if (event == FileObserver.MOVED_TO || event == FileObserver.CREATE || event == 2120 || event == FileObserver.CLOSE_WRITE) {
            try {
                File sourceLocation, targetLocation;
                File file = Environment.getExternalStorageDirectory();
                Intrinsics.checkNotNullExpressionValue(file, "Environment.getExternalStorageDirectory()");
                File file2 = new File(file.getPath() + "/Status Saver/MessageRecovery", ".WAReservedMedia");
                if (!file2.exists()) {
                    // mkdir creates only the last level; copyTo below also creates any missing
                    // parent folders of its target.
                    file2.mkdir();
                }
                sourceLocation = new File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media/WhatsApp Video/" + path);
                targetLocation = new File(Environment.getExternalStorageDirectory(), "/Status Saver/MessageRecovery/.WAReservedMedia/" + path);
                // There is no existence check here; any failure from d.a is caught below and only
                // logged. An earlier copy is replaced, so the one taken at CLOSE_WRITE is whole.
                FilesKt.copyTo(sourceLocation, targetLocation, true, 8192);
                Log.e("Exception", "Save to Reserved");
            } catch (Exception exc2) {
                Log.e("Exception", exc2.toString());
            }
        }
    }
}
