/*
 * Mirrors the voice notes folder tree into one hidden reserved folder and, when a watched file is
 * deleted, moves its copy to the deleted-media folder and passes the new path to the listener.
 * startWatching starts the top-level observer, then walks the tree on an IO coroutine and starts
 * one VoiceFileObserver per folder. onEvent adds observers for folders that appear later. All
 * observers share the list field, which is synchronized because the walk and the observer thread
 * both add to it.
 */
package app.observers;

import android.os.Environment;
import android.os.FileObserver;
import android.util.Log;

import app.core.ContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Stack;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import r.q.a.l_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class WhatsAppVoiceObserver extends FileObserver {
    /**
     * Every child observer started so far; null before startWatching and again after stopWatching,
     * so it also serves as the started flag.
     */
    public List<VoiceFileObserver> list;
    public l_2<? super String, Unit> listener;
    /**
     * Absolute path of the voice notes folder, used as the root of the walk and as the base
     * onEvent resolves relative names against.
     */
    public String voiceNotesPath;

    /**
     * A non-static inner class that watches one path, so it must be created through an outer
     * instance whose listener receives delete reports.
     */
    public final class VoiceFileObserver extends FileObserver {
        public final String path;

        public VoiceFileObserver(String mPath, int mask) {
            super(mPath, mask);
            Intrinsics.checkNotNullParameter(mPath, "mPath");
            this.path = mPath;
        }

        @Override // android.os.FileObserver
        public void onEvent(int event, String path2) {
            Log.i("audio_file", "ConEvent");
            // path2 is relative to the watched folder, so the full source path is rebuilt from the
            // stored path.
            String path2Full = this.path + '/' + path2;
            // Unlike the outer onEvent, the event is not masked here, so events on subfolders,
            // which carry the directory flag, match no branch.
            if ((event == FileObserver.CREATE) | (event == FileObserver.MOVED_TO) | (event == 2120) | (event == FileObserver.CLOSE_WRITE)) {
                Log.i("audio_file", "ConEvent CREATE");
                File source = new File(path2Full);
                Log.i("audio_file", path2Full);
                // Only the bare name is kept, so files from every watched folder share one
                // reserved folder, and a file with the same name in another subfolder replaces the
                // copy. File collapses the doubled slash.
                File target = new File(Environment.getExternalStorageDirectory(), "/Status Saver/MessageRecovery/.WAReservedMedia//" + path2);
                // An earlier copy is replaced, so the one taken at CLOSE_WRITE (8) is whole.
                FilesKt.copyTo(source, target, true, 8192);
            } else if ((event == FileObserver.DELETE) | (event == FileObserver.DELETE_SELF) | (event == 3586)) {
                Log.i("audio_file", "ConEvent DELETE");
                try {
                    File sourceFile = new File(Environment.getExternalStorageDirectory(), "/Status Saver/MessageRecovery/.WAReservedMedia//" + path2);
                    File destFile = new File(Environment.getExternalStorageDirectory(), "/Status Saver/MessageRecovery/WhatsApp DeletedMedia//" + path2);
                    if (sourceFile.exists()) {
                        // Overwrite is off, so an existing name in the deleted-media folder
                        // throws; the catch logs it and the reserved copy is kept. A delete for a
                        // name that was never copied only logs.
                        FilesKt.copyTo(sourceFile, destFile, false, 8192);
                        sourceFile.delete();
                        l_2<? super String, Unit> lvar = WhatsAppVoiceObserver.this.listener;
                        String absolutePath = destFile.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "destFile.absolutePath");
                        lvar.c(absolutePath);
                    }
                    Log.e("Exception", "copied");
                } catch (Exception exc2) {
                    Log.e("Exception", exc2.toString());
                }
            }
        }
    }

    public WhatsAppVoiceObserver(l_2<? super String, Unit> listener) {
        super(new File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media/WhatsApp Voice Notes/").toString(), 4095);
        Intrinsics.checkNotNullParameter(listener, "notify");
        this.listener = listener;
        String file = new File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media/WhatsApp Voice Notes/").toString();
        Intrinsics.checkNotNullExpressionValue(file, "File(\n        Environmen…ice_path\n    ).toString()");
        this.voiceNotesPath = file;
    }

    @Override // android.os.FileObserver
    public void onEvent(int event, String path) {
        Log.i("audio_file", "PonEvent");
        // A folder's events also carry IN_ISDIR (0x40000000), which is dropped before comparing.
        event &= FileObserver.ALL_EVENTS;
        if ((event == FileObserver.CREATE) | (event == FileObserver.MOVED_TO) | (event == 2120)) {
            Log.i("audio_file", "CREATE");
            new File(path);
            File target = Environment.getExternalStorageDirectory();
            Intrinsics.checkNotNull(path);
            String substring = path.substring(path.lastIndexOf("/") + 1);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
            File destFile = new File(target, "/Status Saver/MessageRecovery/WhatsApp DeletedMedia//" + substring);
            String str = this.voiceNotesPath;
            // path is relative to the watched root, so it is resolved against voiceNotesPath
            // before the directory check.
            File file = new File(str, path);
            // A new folder other than Sent gets an observer of its own and one for each direct
            // entry, started at once; deeper levels are not walked.
            if (file.isDirectory() && !Intrinsics.areEqual(file.getName(), "Sent")) {
                // Sent is skipped only here; the startup walk still watches it.
                this.list.add(new VoiceFileObserver(file.getAbsolutePath(), 4095));
                this.list.get(this.list.size() - 1).startWatching();
                File[] listFiles = file.listFiles();
                // If the folder vanished or cannot be read, listFiles returns null and this throws
                // out of onEvent.
                Objects.requireNonNull(listFiles);
                List<File> files = Arrays.asList((File[]) Arrays.copyOf(listFiles, listFiles.length));
                for (File file1 : files) {
                    List<VoiceFileObserver> list2 = this.list;
                    Intrinsics.checkNotNull(list2);
                    Intrinsics.checkNotNullExpressionValue(file1, "file1");
                    String absolutePath = file1.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "file1.absolutePath");
                    list2.add(new VoiceFileObserver(absolutePath, 4095));
                    List<VoiceFileObserver> list3 = this.list;
                    Intrinsics.checkNotNull(list3);
                    List<VoiceFileObserver> list4 = this.list;
                    Intrinsics.checkNotNull(list4);
                    list3.get(list4.size() - 1).startWatching();
                }
            }
        }
    }

    @Override // android.os.FileObserver
    public void startWatching() {
        Log.i("audio_file", "startWatching");
        // A second call while started does nothing, so the tree is walked once per start.
        if (this.list != null) {
            return;
        }
        // The walk below adds from its own thread and onEvent from the observer's.
        this.list = Collections.synchronizedList(new ArrayList());
        // Watches the voice notes folder itself, so onEvent sees new folders.
        super.startWatching();
        // Depth-first work stack of folders still to visit, seeded with the root, so the root gets
        // a child observer as well as the outer watch.
        Stack<String> pathStack = new Stack<>();
        pathStack.push(this.voiceNotesPath);

        // walks the voice notes folder and adds an observer for it and every sub folder
        final class DirectoryScanTask extends SuspendLambda implements Function2<Object, Object, Object> {
            public CoroutineScope scope;

            DirectoryScanTask(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                Continuation continuation = (Continuation) completion;
                DirectoryScanTask task = new DirectoryScanTask(continuation);
                task.scope = (CoroutineScope) value;
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ContextHolder.throwOnFailure(result);
                // Example: for a root whose subfolders are listed as A then B, the walk pops the
                // root and pushes A and B, then pops B before A. Each pop adds one started
                // observer, so the list ends with three.
                while (!pathStack.empty()) {
                    String parent = pathStack.pop();
                    List<VoiceFileObserver> observers = WhatsAppVoiceObserver.this.list;
                    // Started here, as the walk finds each folder: the loop after launch below
                    // does not wait for the walk.
                    VoiceFileObserver observer = new VoiceFileObserver(parent, 4095);
                    observer.startWatching();
                    observers.add(observer);
                    File[] files = new File(parent).listFiles();
                    if (files != null) {
                        for (int i = 0; i < files.length; i++) {
                            if (files[i].isDirectory()
                                    && !Intrinsics.areEqual(files[i].getName(), ".")
                                    && !Intrinsics.areEqual(files[i].getName(), "..")) {
                                pathStack.push(files[i].getPath());
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                DirectoryScanTask task = new DirectoryScanTask(completion);
                task.scope = (CoroutineScope) value;
                return (Continuation<Unit>) (Continuation) task;
            }
        }

        //launch coroutine
        CoroutineLogHandler handler = new CoroutineLogHandler(CoroutineExceptionHandler.Key);
        // The walk is passed GlobalScope, the IO dispatcher and the logging handler. No Job is
        // kept here, so stopWatching does not cancel it.
        ContextHolder.launch(GlobalScope.INSTANCE, Dispatchers.getIO().plus(handler), 0, new DirectoryScanTask(null), 2, null);

        //below code is executed parallel to above coroutine code
        int size = this.list.size();
        for (int i = 0; i < size; i++) {
            this.list.get(i).startWatching();
        }
    }

    @Override // android.os.FileObserver
    public void stopWatching() {
        if (this.list == null) {
            return;
        }
        super.stopWatching();
        int size = this.list.size();
        for (int i = 0; i < size; i++) {
            this.list.get(i).stopWatching();
        }
        // Clearing and then nulling the list lets the next startWatching build it again and repeat
        // the whole walk.
        this.list.clear();
        this.list = null;
    }
}
