/*
 * Robolectric tests that drive NotificationListener's folder observers and DashBoardActivity's
 * media pages with real files under the emulated external storage. setUp creates every messenger
 * media folder so that the observers have something to watch, and stopObservers tears down the
 * static observers that outlive each test. Observer tests call startObservers first, because
 * events happen only in folders already watched. receiveAndDelete then moves a file into a watched
 * folder, waits for its backup in the reserved folder, deletes the original and waits for the
 * recovered copy. The page tests build the activity with dashboard and read what the grid holds
 * through shown.
 */
package app.deleted.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.FileObserver;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.core.Preferences;
import app.status.media.MediaFragment;

import com.google.android.material.tabs.TabLayout;
import com.lanvedor.status.saver.activities.messages.DashBoardActivity;
import com.lanvedor.status.saver.service.NotificationListener;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.WatchService;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFileObserver;

import statussaver.savevideos.savestory.saveimages.R;
import statussaver.testing.TestSupport;

/**
 * Media backup and recovery: the folder observers that NotificationListener starts, the recovered
 * media list (DeletedMediaFragment) and the media tabs (MediaFragment) of DashBoardActivity.
 * Robolectric's FileObserver delivers real file events on a thread of its own, so the tests wait.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaRecoveryTest {
    /**
     * Backups of new WhatsApp media appear here, and a backup is gone again once its recovered
     * copy is made (see receiveAndDelete).
     */
    private static final String RESERVED = "Status Saver/MessageRecovery/.WAReservedMedia/";
    /**
     * Recovered copies land here, and the recovered list reads its files from this folder.
     */
    private static final String DELETED = "Status Saver/MessageRecovery/WhatsApp DeletedMedia/";
    /**
     * The last entry also creates the nested subfolder 202401, which is why startObservers waits
     * for two voice-note observers per edition.
     */
    private static final String[] KINDS =
            {"Images", "Video", "Audio", "Documents", "Animated Gifs", "Stickers", "Voice Notes/202401"};

    @Before
    public void setUp() {
        Preferences.instance = null; // kept for the process; Robolectric makes an Application a test
        TestSupport.grantStorage();
        TestSupport.registerMediaStore();
        // The messenger's folders, both editions (Robolectric cannot watch a missing folder).
        for (String kind : KINDS) {
            // mkdirs builds the missing parents too, so both edition trees come out complete from
            // the storage root down.
            file("WhatsApp/Media/WhatsApp " + kind).mkdirs();
            file("WhatsApp Business/Media/WhatsApp Business " + kind).mkdirs();
        }
    }

    /**
     * The observers live in NotificationListener's companion object, across tests. Robolectric's
     * FileObserver keeps an inotify instance until its watch service is closed, so once they are
     * stopped and their threads have ended, each is closed.
     */
    @After
    public void stopObservers() throws Exception {
        // Gathers every observer that owns a watch service, so that each can be closed after its
        // thread has ended.
        List<Object> stopped = new ArrayList<>();
        // get(null) reads these fields as statics, so only FileObserver fields of the class itself
        // are handled, not those of other objects.
        for (Field field : NotificationListener.class.getDeclaredFields()) {
            if (FileObserver.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                FileObserver observer = (FileObserver) field.get(null);
                if (observer != null) {
                    stopped.add(observer);
                    // getFields returns public fields only; these are the lists such as list and
                    // subObservers that the tests read, and each holds observers with their own
                    // watch services.
                    for (Field inner : observer.getClass().getFields()) {
                        if (List.class.isAssignableFrom(inner.getType()) && inner.get(observer) != null) {
                            stopped.addAll((List<?>) inner.get(observer));
                        }
                    }
                    // Clearing the field lets the next test's startObservers put fresh observers
                    // there and avoids reusing a stopped one.
                    observer.stopWatching();
                    field.set(null, null);
                }
            }
        }
        // Each watcher thread gets up to 1 s to end after its interrupt, so that the closes below
        // do not race a running poll.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("ShadowFileObserver")) {
                thread.interrupt();
                thread.join(1000);
            }
        }
        // watchService is a private field of the shadow, so it is read from each observer's shadow
        // found through Shadow.extract.
        Field watchService = ShadowFileObserver.class.getDeclaredField("watchService");
        watchService.setAccessible(true);
        for (Object observer : stopped) {
            ((WatchService) watchService.get(Shadow.extract(observer))).close();
        }
    }

    @Test
    public void deletedImageIsRecoveredAndOpensTheRecoveredList() throws Exception {
        startObservers();
        File recovered = receiveAndDelete("WhatsApp/Media/WhatsApp Images/IMG-0001.jpg", RESERVED, DELETED);

        Notification notification = notification();
        // getSavedIntent returns the Intent wrapped in the PendingIntent, so the test can check
        // which activity the notification opens and launch it itself.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DashBoardActivity.class.getName(), open.getComponent().getClassName());
        // The activity is built from exactly that intent, so any extras the notification set
        // decide which page it opens on.
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class, open).setup().get();
        TestSupport.idle();
        // Page 1 of the view pager is expected to be the recovered-media page, holding only the
        // one file recovered above.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.msg_viewpager)).getCurrentItem());
        assertEquals(Collections.singletonList(recovered), shown(recoveredPage(activity)));
    }

    /**
     * The "true" command of the "notionserving" broadcast starts the observers that a start without
     * storage permission left out. It goes to this service's receiver alone, as earlier tests'
     * services stay registered.
     */
    @Test
    public void startCommandStartsTheObservers() throws Exception {
        // Without storage permission the service starts with no observers, so the command is what
        // has to create them.
        shadowOf(TestSupport.app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // first may be null here, since stopObservers cleared the fields; assertNotSame then
        // checks that the command left some other observer in place.
        NotificationListener service = Robolectric.buildService(NotificationListener.class).create().get();
        FileObserver first = NotificationListener.Companion.getImagesObserver();
        // commandReceiver is private, so it is read reflectively and its onReceive is called
        // directly rather than sending a broadcast.
        Field receiver = NotificationListener.class.getDeclaredField("commandReceiver");
        receiver.setAccessible(true);
        ((BroadcastReceiver) receiver.get(service)).onReceive(TestSupport.app(),
                new Intent("notionserving").putExtra("notionserving", "true"));
        assertNotSame(first, NotificationListener.Companion.getImagesObserver());
        // Two voice-note observers are expected: one for the folder and one for its subfolder
        // 202401.
        await("voice-note observers", () -> NotificationListener.Companion.getAudioObserver().list.size() == 2);
    }

    @Test
    public void voiceNoteInASubfolderIsRecovered() throws Exception {
        startObservers();
        File recovered = receiveAndDelete("WhatsApp/Media/WhatsApp Voice Notes/202401/PTT-0001.opus",
                RESERVED, DELETED);
        // Called for its wait: the test goes on only once the notification with id 12211 has been
        // posted.
        notification();
        DashBoardActivity activity = dashboard(true);
        // The audio filter on the recovered page should keep the .opus voice note found in the
        // nested folder.
        recoveredPage(activity).getView().findViewById(R.id.tv_audio).performClick();
        assertEquals(Collections.singletonList(recovered), shown(recoveredPage(activity)));
    }

    /**
     * Media arriving after the start: a voice-notes folder made later is watched too, in both
     * editions, and a file the messenger creates and then writes is backed up whole once its writer
     * closes it. Robolectric's FileObserver reports no CLOSE_WRITE, so the test delivers it as the
     * system does.
     */
    @Test
    public void mediaArrivingAfterTheStartIsRecoveredWhole() throws Exception {
        startObservers();
        String bizReserved = "Status Saver/MessageRecovery/.BizReservedMedia/";
        String bizDeleted = "Status Saver/MessageRecovery/BusinessWA DeletedMedia/";
        // mkdir, unlike mkdirs, fails on a folder that already exists, so the assertion proves the
        // folders are new.
        assertTrue(file("WhatsApp/Media/WhatsApp Voice Notes/202402").mkdir());
        assertTrue(file("WhatsApp Business/Media/WhatsApp Business Voice Notes/202402").mkdir());
        // Three observers per edition now: the voice-notes folder, 202401 and the new 202402.
        await("observers of the new folders", () -> watching(NotificationListener.Companion.getAudioObserver().list, 3)
                && watching(NotificationListener.Companion.getStatusDocumentsObserver().subObservers, 3));
        receiveAndDelete("WhatsApp/Media/WhatsApp Voice Notes/202402/PTT-2.opus", RESERVED, DELETED);
        receiveAndDelete("WhatsApp Business/Media/WhatsApp Business Voice Notes/202402/PTT-3.opus", bizReserved, bizDeleted);

        // Each call hands CLOSE_WRITE to the observer given for that path; the test pairs each
        // file's folder with one of the listener's observers.
        writeInPlaceAndDelete(NotificationListener.Companion.getDocumentsObserver(),
                "WhatsApp/Media/WhatsApp Audio/AUD-2.mp3", RESERVED, DELETED);
        writeInPlaceAndDelete(NotificationListener.Companion.getStatusImagesObserver(),
                "WhatsApp Business/Media/WhatsApp Business Images/IMG-3.jpg", bizReserved, bizDeleted);
        writeInPlaceAndDelete(NotificationListener.Companion.getStatusAudioObserver(),
                "WhatsApp Business/Media/WhatsApp Business Audio/AUD-3.mp3", bizReserved, bizDeleted);
        writeInPlaceAndDelete(NotificationListener.Companion.getStatusStickersObserver(),
                "WhatsApp Business/Media/WhatsApp Business Documents/DOC-3.pdf", bizReserved, bizDeleted);
        writeInPlaceAndDelete(NotificationListener.Companion.getStatusVoiceObserver(),
                "WhatsApp Business/Media/WhatsApp Business Animated Gifs/GIF-3.mp4", bizReserved, bizDeleted);
        // The observers of the folders 202402, made above.
        writeInPlaceAndDelete(NotificationListener.Companion.getAudioObserver().list.get(2),
                "WhatsApp/Media/WhatsApp Voice Notes/202402/PTT-4.opus", RESERVED, DELETED);
        writeInPlaceAndDelete(NotificationListener.Companion.getStatusDocumentsObserver().subObservers.get(2),
                "WhatsApp Business/Media/WhatsApp Business Voice Notes/202402/PTT-5.opus", bizReserved, bizDeleted);
    }

    /**
     * Creates an empty file, waits for its empty backup, then writes content and reports the
     * close. The check at the end proves that the recovered copy holds the written bytes, not the
     * empty backup taken at creation.
     */
    private static void writeInPlaceAndDelete(FileObserver observer, String path, String reservedDir, String deletedDir)
            throws Exception {
        File original = file(path);
        assertTrue(original.createNewFile());
        File reserved = file(reservedDir + original.getName());
        await("backup of the new file", reserved::exists);
        // The path's own bytes are non-empty and differ for each file, so a copy of some other
        // file fails the comparison.
        byte[] content = path.getBytes();
        Files.write(original.toPath(), content);
        observer.onEvent(FileObserver.CLOSE_WRITE, original.getName());
        assertTrue(original.delete());
        File recovered = file(deletedDir + original.getName());
        await("recovery of " + path, () -> !reserved.exists() && recovered.exists());
        assertArrayEquals(content, Files.readAllBytes(recovered.toPath()));
    }

    /** With the business account managed, the list shows the business edition's recovered media. */
    @Test
    public void businessMediaIsRecoveredIntoTheBusinessList() throws Exception {
        // commit writes synchronously, so the flag is stored before the service or the view model
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(TestSupport.app()).edit()
                .putBoolean("manage_account", true).commit();
        // A WhatsApp-edition file dated 1000 sits in the non-business folder; the assertion below
        // shows that the business list leaves it out.
        TestSupport.file(DELETED + "IMG-WA.jpg", 1000L);
        startObservers();
        String reserved = "Status Saver/MessageRecovery/.BizReservedMedia/";
        String deleted = "Status Saver/MessageRecovery/BusinessWA DeletedMedia/";
        File image = receiveAndDelete(
                "WhatsApp Business/Media/WhatsApp Business Images/IMG-0002.jpg", reserved, deleted);
        File note = receiveAndDelete(
                "WhatsApp Business/Media/WhatsApp Business Voice Notes/202401/PTT-0002.opus", reserved, deleted);
        // Dates are set after recovery: the image at 2000 and the note at 1000, so an
        // image-then-note order shows that the newest comes first.
        image.setLastModified(2000L);
        note.setLastModified(1000L);

        assertEquals(Arrays.asList(image, note), shown(recoveredPage(dashboard(true))));
    }

    /** Media left in the old folder moves to the new one, over a copy of the same name. */
    @Test
    public void oldRecoveredMediaMovesIntoTheListOverASameNamedCopy() throws Exception {
        // The same name already exists in the new folder, older (1000), while the old folder's
        // copy is dated 2000.
        TestSupport.file(DELETED + "IMG-1.jpg", 1000L);
        File old = TestSupport.file("MessageRecovery/WhatsApp/DeletedMedia/IMG-1.jpg", 2000L);
        byte[] content = Files.readAllBytes(old.toPath());
        // Opening the page starts the move, and the checks below show that the old file is gone
        // and its bytes replaced the same-named copy.
        DeletedMediaFragment page = recoveredPage(dashboard(true));
        assertFalse(old.exists());
        assertArrayEquals(content, Files.readAllBytes(file(DELETED + "IMG-1.jpg").toPath()));
        assertEquals(names("IMG-1.jpg"), shown(page));
    }

    /** An entry with an empty path is an empty slot of the grid. */
    @Test
    public void emptySlotShowsAsABlankTile() throws Exception {
        TestSupport.file(DELETED + "IMG-1.jpg", 1000L);
        DashBoardActivity activity = dashboard(true);
        RecyclerView list = recoveredPage(activity).getView().findViewById(R.id.media_recycler);
        ((MediaAdapter) list.getAdapter()).files.add(new File(""));
        list.getAdapter().notifyDataSetChanged();
        TestSupport.layOut(activity);
        // Two children means the blank entry was bound and laid out as a tile rather than skipped
        // or making binding fail.
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void recoveredFilterKeepsToItsKind() throws Exception {
        String[] names = {"IMG-1.jpg", "STK-1.webp", "VID-1.mp4", "PTT-1.opus", "AUD-1.mp3", "DOC-1.pdf"};
        for (int i = 0; i < names.length; i++) {
            // Dates rise from 1000 for the first name to 6000 for the last, so the expected full
            // list is the names in reverse order.
            TestSupport.file(DELETED + names[i], 1000L * (i + 1));
        }
        DeletedMediaFragment page = recoveredPage(dashboard(true));
        assertEquals(names("DOC-1.pdf", "AUD-1.mp3", "PTT-1.opus", "VID-1.mp4", "STK-1.webp", "IMG-1.jpg"),
                shown(page));
        int[] tabs = {R.id.tv_images, R.id.tv_video, R.id.tv_audio, R.id.tv_document};
        // Within each kind the order stays newest first, for example STK-1.webp (2000) before
        // IMG-1.jpg (1000).
        String[][] expected = {{"STK-1.webp", "IMG-1.jpg"}, {"VID-1.mp4"}, {"AUD-1.mp3", "PTT-1.opus"}, {"DOC-1.pdf"}};
        for (int i = 0; i < tabs.length; i++) {
            page.getView().findViewById(tabs[i]).performClick();
            assertEquals(names(expected[i]), shown(page));
        }
    }

    /** A recovered sticker is decoded from its file into its tile. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recoveredStickerShowsAsATile() throws Exception {
        File sticker = TestSupport.file(DELETED + "STK-1.webp", 1000L);
        try (FileOutputStream out = new FileOutputStream(sticker)) {
            // A real 12×12 WEBP is written, which the native graphics mode can encode and decode.
            Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.WEBP, 100, out);
        }
        DashBoardActivity activity = dashboard(true);
        TestSupport.layOut(activity);
        RecyclerView list = recoveredPage(activity).getView().findViewById(R.id.media_recycler);
        ImageView tile = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.media_img);
        // An intrinsic width of 12 shows that the tile's drawable was decoded from this file.
        assertEquals(12, tile.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void mediaTabsListEachKindAndRefreshOnSwipe() throws Exception {
        TestSupport.file("WhatsApp/Media/WhatsApp Images/IMG-1.jpg", 1000L);
        TestSupport.file("WhatsApp/Media/WhatsApp Video/VID-1.mp4", 1000L);
        TestSupport.file("WhatsApp/Media/WhatsApp Audio/AUD-1.mp3", 1000L);
        TestSupport.file("WhatsApp/Media/WhatsApp Documents/DOC-1.pdf", 1000L);
        TestSupport.file("WhatsApp/Media/WhatsApp Voice Notes/202401/PTT-1.opus", 1000L);
        // false leaves the pager on its default page, so the test selects the media tab, index 2,
        // itself.
        DashBoardActivity activity = dashboard(false);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(2).select();
        TestSupport.idle();
        MediaFragment page = page(activity, MediaFragment.class);
        // The first tab (tv_all) holds the voice notes (MediaListObserver index 4).
        int[] tabs = {R.id.tv_images, R.id.tv_video, R.id.tv_audio, R.id.tv_all, R.id.tv_document};
        String[] expected = {"WhatsApp Images/IMG-1.jpg", "WhatsApp Video/VID-1.mp4",
                "WhatsApp Audio/AUD-1.mp3", "WhatsApp Voice Notes/202401/PTT-1.opus", "WhatsApp Documents/DOC-1.pdf"};
        for (int i = 0; i < tabs.length; i++) {
            page.getView().findViewById(tabs[i]).performClick();
            assertEquals(Collections.singletonList(file("WhatsApp/Media/" + expected[i])), shown(page));
        }

        // Created after the page has listed its files, with a newer date, so only a refresh can
        // show it.
        File newer = TestSupport.file("WhatsApp/Media/WhatsApp Documents/DOC-2.pdf", 2000L);
        SwipeRefreshLayout swipe = page.getView().findViewById(R.id.media_msg_swipe);
        swipeDown(swipe);
        // Compared as sets, so the refresh is checked for its contents and not for their order.
        assertEquals(new HashSet<>(Arrays.asList(file("WhatsApp/Media/WhatsApp Documents/DOC-1.pdf"), newer)),
                new HashSet<>(shown(page)));
        // The refresh listener has to end the spinner once it has reloaded the list.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void selectionDeleteRemovesTheFile() throws Exception {
        File kept = TestSupport.file(DELETED + "IMG-1.jpg", 1000L);
        File chosen = TestSupport.file(DELETED + "IMG-2.jpg", 2000L);
        DashBoardActivity activity = dashboard(true);
        DeletedMediaFragment page = recoveredPage(activity);
        RecyclerView list = page.getView().findViewById(R.id.media_recycler);
        // With newest-first order the first child is IMG-2 (2000), the file expected to be
        // deleted.
        longPress(list, list.getChildAt(0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.delete_all).getVisibility());

        activity.findViewById(R.id.delete_all).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog's positive button deletes the selection; idle then runs the work
        // it posts.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(chosen.exists());
        assertTrue(kept.exists());
        assertEquals(Collections.singletonList(kept), shown(page));
    }

    // ---- helpers ----

    private static File file(String relativePath) {
        // Every path in these tests is relative to the emulated external storage root.
        return new File(Environment.getExternalStorageDirectory(), relativePath);
    }

    private static List<File> names(String... names) {
        List<File> files = new ArrayList<>();
        for (String name : names) {
            // Maps each name to the recovered-media folder, matching the files that shown returns.
            files.add(file(DELETED + name));
        }
        return files;
    }

    /**
     * Polls every 20 ms for up to 10 s. The condition is checked before the deadline, so a
     * condition that becomes true on the last poll still passes.
     */
    private static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            assertTrue("timed out waiting: " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Starts NotificationListener, whose onCreate starts the observers. */
    private static void startObservers() throws Exception {
        // create runs onCreate only; the service is not started or bound.
        Robolectric.buildService(NotificationListener.class).create();
        // The voice-note observers come from a background walk: the folder and its subfolder 202401.
        await("voice-note observers", () -> watching(NotificationListener.Companion.getAudioObserver().list, 2)
                && watching(NotificationListener.Companion.getStatusDocumentsObserver().subObservers, 2));
    }

    /**
     * Whether the list holds count observers that all watch: an observer is added before it starts,
     * and Robolectric's FileObserver sets its watcher only once its folders are registered.
     */
    private static boolean watching(List<? extends FileObserver> observers, int count) throws Exception {
        // watcherRunnable is private in the shadow and stays null until its folders are
        // registered.
        Field watcher = ShadowFileObserver.class.getDeclaredField("watcherRunnable");
        watcher.setAccessible(true);
        synchronized (observers) {
            for (FileObserver observer : observers) {
                if (watcher.get(Shadow.extract(observer)) == null) {
                    return false;
                }
            }
            // Checked after all watch: with 2 watching observers and count 3, for example, the
            // result is false and await polls again.
            return observers.size() == count;
        }
    }

    /**
     * The messenger saves a file (written aside, then moved into its media folder) and later deletes
     * it; returns the recovered copy once it stands in the deleted-media folder.
     */
    private static File receiveAndDelete(String path, String reservedDir, String deletedDir) throws Exception {
        String name = new File(path).getName();
        // Staged outside the watched folders, so the observers first see the file when the rename
        // moves it in.
        File staged = TestSupport.file("Download/" + name, 1000L);
        byte[] content = Files.readAllBytes(staged.toPath());
        File original = file(path);
        assertTrue(staged.renameTo(original));
        File reserved = file(reservedDir + name);
        // Waiting for the full length, not just existence, makes sure the backup copy is complete
        // before the original goes.
        await("backup of " + name, () -> reserved.length() == content.length);
        assertTrue(original.delete());
        File recovered = file(deletedDir + name);
        // The reserved backup has to be gone and the recovered copy complete, so the backup is
        // moved rather than left as a copy.
        await("recovery of " + name, () -> !reserved.exists() && recovered.length() == content.length);
        assertArrayEquals(content, Files.readAllBytes(recovered.toPath()));
        return recovered;
    }

    private static Notification notification() throws Exception {
        NotificationManager manager = (NotificationManager)
                TestSupport.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications arrive from the observers' threads, so the id 12211 is polled rather than
        // read at once.
        await("notification", () -> shadowOf(manager).getNotification(12211) != null);
        return shadowOf(manager).getNotification(12211);
    }

    private static DashBoardActivity dashboard(boolean mediaTab) {
        // true asks for the recovered-media page, which the tests read through recoveredPage.
        Intent intent = new Intent(TestSupport.app(), DashBoardActivity.class).putExtra("tab", mediaTab);
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class, intent).setup().get();
        // Runs the work queued on the main looper so that the fragments and their lists are filled
        // before the test reads them.
        TestSupport.idle();
        return activity;
    }

    private static <T extends Fragment> T page(DashBoardActivity activity, Class<T> type) {
        // Returns the first fragment of the type; none found fails the test with its class name.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static DeletedMediaFragment recoveredPage(DashBoardActivity activity) {
        return page(activity, DeletedMediaFragment.class);
    }

    /** The files the page's grid holds. */
    private static List<File> shown(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.media_recycler);
        // A copy, so later changes to the adapter's list do not change what the test compares.
        return new ArrayList<>(((MediaAdapter) list.getAdapter()).files);
    }

    private static void longPress(RecyclerView list, View child) {
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the press for 1 s passes the system's long-press timeout before the finger
        // lifts.
        TestSupport.idleFor(1000);
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        TestSupport.idle();
    }

    /** A pull down the layout, then the frames Android draws while the spinner settles. */
    private static void swipeDown(ViewGroup layout) throws Exception {
        long down = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 1, 0));
        // Moves down in 50 px steps to 1000 px, well past the distance that triggers a refresh.
        for (int y = 50; y <= 1000; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, x, 1000, 0));
        // The spinner's animation advances as its frames are drawn; its end calls the listener.
        Method drawChild = ViewGroup.class.getDeclaredMethod("drawChild", Canvas.class, View.class, long.class);
        drawChild.setAccessible(true);
        // A 1×1 canvas is enough: only the drawing times passed to drawChild advance the
        // animation.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < layout.getChildCount(); i++) {
            // At most four frames are drawn per child (at 0, 500, 1000 and 1500 ms), stopping
            // early once its animation is cleared.
            for (long frame = down; layout.getChildAt(i).getAnimation() != null && frame < down + 2000; frame += 500) {
                drawChild.invoke(layout, canvas, layout.getChildAt(i), frame);
            }
        }
        // Runs the listener's posted work after the spinner's animation has ended.
        TestSupport.idle();
    }
}
