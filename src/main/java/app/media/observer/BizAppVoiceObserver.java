package app.media.observer;

import android.os.Environment;
import android.os.FileObserver;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Stack;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * BizAppVoiceObserver
 * Watches the "WhatsApp Business Voice Notes" folder and all of its sub folders.
 */

public final class BizAppVoiceObserver extends FileObserver {
    public List<SubFolderObserver> subObservers;
    public Function1<? super String, Unit> notifyCallback;
    public String watchPath;

    /**
     * @param notify action for observer
     */
    public BizAppVoiceObserver(Function1<? super String, Unit> notify) {
        // The same path is built again for watchPath below. The two must stay identical, because
        // onEvent resolves the relative path it receives against watchPath.
        super(new File(Environment.getExternalStorageDirectory(),

                "/WhatsApp Business/Media/WhatsApp Business Voice Notes/").toString(), FileObserver.ALL_EVENTS);
        notifyCallback = notify;
        watchPath = new File(Environment.getExternalStorageDirectory(),
                "/WhatsApp Business/Media/WhatsApp Business Voice Notes/").toString();
    }

    /**
     * Gets the event codes at the moment of occurrence of the event and determines which action is done.
     *
     * @param event - event code
     * @param path  - path to file or directory
     */

    @Override
    public void onEvent(int event, String path) {
        Log.i("audio_file", "PonEvent");
        // A folder's events also carry IN_ISDIR (0x40000000), which is dropped first. This is
        // then exact equality, so an event that carries other flag bits matches only if its whole
        // code equals one of these values.
        event &= FileObserver.ALL_EVENTS;
        if (event == FileObserver.CREATE || event == FileObserver.MOVED_TO || event == 2120) {
            Log.i("audio_file", "CREATE");
            File backFile = new File(path);

            File file1 = new File(Environment.getExternalStorageDirectory(),
                    "/MessageRecovery/WhatsApp/DeletedMedia/" +
                            (path.substring(path.indexOf("/") + 1)));
            // FileObserver passes path relative to the watched directory, so it is joined to
            // watchPath to get the real location.
            File f_new = new File(watchPath, path);
            if (f_new.isDirectory()) {
                subObservers.add(new SubFolderObserver(f_new.getAbsolutePath(), FileObserver.ALL_EVENTS));
                subObservers.get(subObservers.size() - 1).startWatching();
                File[] files = f_new.listFiles();
                // listFiles returns null if the directory can't be read or is no longer a
                // directory; this throws NullPointerException instead of going on.
                Objects.requireNonNull(files);
                // The new directory and every entry inside it, files included, get their own
                // observer, which starts at once.
                for (File child : Arrays.asList(files)) {
                    subObservers.add(new SubFolderObserver(child.getAbsolutePath(), FileObserver.ALL_EVENTS));
                    subObservers.get(subObservers.size() - 1).startWatching();
                }
            }

        }
    }

    /**
     * Starts the file observation.
     */

    @Override
    public void startWatching() {
        Log.i("audio_file", "startWatching");
        // A non-null list means watching has already begun, so a second call does nothing.
        // stopWatching sets it back to null so this can run again.
        if (subObservers != null) {
            return;
        }

        // The walk below adds from its own thread and onEvent from the observer's.
        subObservers = Collections.synchronizedList(new ArrayList<>());
        // Watches the voice notes folder itself, so onEvent sees new folders.
        super.startWatching();

        // This is a depth-first walk of the tree with a stack, not recursion. watchPath goes in
        // first, so the first observer in the list covers the root folder itself.
        Stack<String> stack = new Stack<>();
        stack.push(watchPath);

        // Any exception in the background walk goes to this handler, which only logs it.
        VoiceExceptionHandler exceptionHandler = new VoiceExceptionHandler(CoroutineExceptionHandler.Key);

        // Collects the folder tree in the background.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault().plus(exceptionHandler), CoroutineStart.DEFAULT,
                (scope, continuation) -> {
                    while (!stack.empty()) {

                        String parent = stack.pop();
                        // Add parent directory to observers list.
                        // Started here, as the walk finds each folder: the loop after launch
                        // below does not wait for the walk.
                        SubFolderObserver observer = new SubFolderObserver(parent, FileObserver.ALL_EVENTS);
                        observer.startWatching();
                        subObservers.add(observer);

                        File[] listFiles = new File(parent).listFiles();

                        // A null result, from an unreadable or vanished folder, is skipped and the
                        // walk goes on.
                        if (listFiles != null) {
                            for (int i = 0; i < listFiles.length; i++) {

                                // File.listFiles never returns "." or "..", so these two checks
                                // only guard against odd entries.
                                if (listFiles[i].isDirectory() && !listFiles[i].getName().equals(".")
                                        && !listFiles[i].getName().equals("..")) {
                                    stack.push(listFiles[i].getPath());
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                });

        // Start watching the sub folders collected so far.
        int size = subObservers.size();
        for (int i = 0; i < size; i++)
            subObservers.get(i).startWatching();
    }


    /**
     * Stops all sub folder observers and removes them from the observer list.
     */

    @Override
    public void stopWatching() {
        if (subObservers == null) {
            return;
        }
        super.stopWatching();

        // Every observer is stopped before the list is dropped. If it were only cleared, the
        // running watches would keep firing.
        int size = subObservers.size();
        for (int i = 0; i < size; i++)
            subObservers.get(i).stopWatching();

        subObservers.clear();
        subObservers = null;
    }

    /**
     * Observes a single folder.
     *
     * @param mPath -- path to the folder
     */

    public final class SubFolderObserver extends FileObserver {
        public final String path;

        /**
         * This is an inner class, so it reports deletions through the outer notifyCallback.
         */
        public SubFolderObserver(String mPath, int mask) {
            super(mPath, mask);
            path = mPath;
        }

        /**
         * Copies the file into a specified folder in a specific situation.
         *
         * @param event - event code
         */

        @Override
        public void onEvent(int event, String path) {
            Log.i("audio_file", "ConEvent");

            // monitoredObj is the full source path. The reserved copy below uses only the relative
            // name, so equal names in different subfolders map to one reserved file.
            String monitoredObj = this.path + "/" + path;
            if (event == FileObserver.CREATE || event == FileObserver.MOVED_TO ||
                    event == 2120 || event == FileObserver.CLOSE_WRITE) {
                Log.i("audio_file", "ConEvent CREATE");
                File backFile = new File(monitoredObj);
                Log.i("audio_file", monitoredObj);
                File destFile = new File(
                        Environment.getExternalStorageDirectory(),
                        "/Status Saver/MessageRecovery/.BizReservedMedia/" + path
                );
                // An existing reserved copy is replaced, so the one taken at CLOSE_WRITE is whole.
                FilesKt.copyTo(backFile, destFile, true, 8192);
            } else if (event == FileObserver.DELETE || event == FileObserver.DELETE_SELF || event == 3586) {
                Log.i("audio_file", "ConEvent DELETE");
                try {
                    File backFile = new File(
                            Environment.getExternalStorageDirectory(),

                            "/Status Saver/MessageRecovery/.BizReservedMedia/" + path
                    );
                    File destFile = new File(
                            Environment.getExternalStorageDirectory(),
                            "/Status Saver/MessageRecovery/BusinessWA DeletedMedia/" + path
                    );
                    // The reserved copy is deleted only after copyTo returns. If the copy throws,
                    // the reserved file stays and the callback does not run.
                    if (backFile.exists()) {
                        FilesKt.copyTo(backFile, destFile, false, 8192);
                        backFile.delete();
                        notifyCallback.invoke(destFile.getAbsolutePath());
                    }
                    // This logs "copied" even when no reserved copy existed.
                    Log.e("Exception", "copied");
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                }
            }
        }
    }

}
