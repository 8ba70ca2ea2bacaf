/*
 * Feeds hand-built notifications to the notification listener service and checks what is stored
 * and shown. For the two recorded packages only, it expects one conversation per sender or group,
 * and a single alert when a deletion notice follows a stored message. It also checks selection,
 * marking and deletion on the dashboard and the messages list. setUp creates a fresh service and
 * takes AdsRepository and its dao from the container, so the service, the screens and the
 * assertions share one repository. post spaces notifications a second apart, await polls the main
 * looper while the database's LiveData compute elsewhere, and touch, chooseAccount and findList
 * act on the screens as a user would.
 */
package com.lanvedor.status.saver.service;

import app.core.Preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ads.settings.AdsRepository;
import app.ads.settings.chat.ConversationEntity;
import app.ads.settings.chat.NotificationEntity;
import app.ads.settings.dao.AdsDao;
import app.core.ContextHolder;
import app.messages.MessagesFragment;
import app.messages.PackageViewModel;

import com.lanvedor.status.saver.activities.messages.DashBoardActivity;
import com.lanvedor.status.saver.activities.messageslist.MessagesListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import statussaver.savevideos.savestory.saveimages.R;
import statussaver.testing.TestSupport;
import kotlin.jvm.internal.Reflection;

/**
 * Message recovery: the notification listener stores what the messenger posts, the
 * Dashboard's messages page and the messages list show it, and their selections delete it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageRecoveryTest {
    /**
     * These are the two package names the service records; posts from any other package, such as
     * com.example below, are not stored.
     */
    private static final String APP = "com.lanvedor";
    private static final String BIZ = "com.lanvedor.w4b";

    private NotificationListener service;
    private AdsRepository repository;
    private AdsDao dao;

    @Before
    public void setUp() {
        Preferences.instance = null; // kept for the process; Robolectric makes an Application a test
        // create() runs the service's onCreate; the tests then call onNotificationPosted on it
        // directly.
        service = Robolectric.buildService(NotificationListener.class).create().get();
        repository = resolve(AdsRepository.class);
        // The dao is taken from the repository, so reads here use the same instance the service
        // writes through.
        dao = repository.dao;
    }

    @Test
    public void messagesBecomeConversationsAndMessages() {
        post(APP, "Alice", "hi");
        post(APP, "Alice", "how are you");
        // This post differs from the previous one only by a trailing space and is not stored
        // again, so Alice's messages are "hi" and "how are you", and the latter is her
        // conversation's last message.
        post(APP, "Alice", "how are you ");
        post(BIZ, "Alice", "at work");
        post("com.example", "Alice", "elsewhere");

        List<ConversationEntity> logs = dao.getConversationsForPackage(APP);
        assertEquals(1, logs.size());
        assertEquals("Alice", logs.get(0).title);
        assertEquals("how are you", logs.get(0).lastMessage);
        assertEquals(List.of("hi", "how are you"), texts(dao.observeMessages("Alice", APP)));
        // The BIZ post lands in a conversation under its own package, and the com.example post
        // lands in none.
        assertEquals("at work", dao.getConversationsForPackage(BIZ).get(0).lastMessage);
        assertEquals(0, dao.getConversationsForPackage("com.example").size());
    }

    @Test
    public void groupTitlesSplitIntoGroupAndSender() {
        // Both title forms name the group and the sender, so each goes to the single conversation
        // Family with Bob prefixed to the text, as "Bob: hello" and "Bob : hey".
        post(APP, "Family (2 messages): Bob", "hello");
        post(APP, "Bob @ Family", "hey");

        List<ConversationEntity> logs = dao.getConversationsForPackage(APP);
        assertEquals(1, logs.size());
        assertEquals("Family", logs.get(0).title);
        assertEquals(List.of("Bob: hello", "Bob : hey"), texts(dao.observeMessages("Family", APP)));
    }

    @Test
    public void deletionNoticeAlertsOnceWithTheLastMessage() {
        post(APP, "Alice", "hi");
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // A deletion notice after Alice's "hi" raises the alert with id 12233 reading "Alice: hi".
        // The conversation keeps "hi" as its last message, and the stored "hi" gets its ongoing
        // flag set, the flag the messages list shows as marked.
        post(APP, "Alice", "This message was deleted");

        Notification alert = shadowOf(manager).getNotification(12233);
        assertNotNull(alert);
        assertEquals("Alice: hi", shadowOf(alert).getContentText().toString());
        assertEquals("hi", dao.getConversationsForPackage(APP).get(0).lastMessage);
        NotificationEntity stored = dao.getMessage("Alice", APP);
        assertEquals("hi", stored.message);
        assertTrue(stored.ongoing);

        manager.cancelAll();
        // With the alert cancelled, a second notice for the same message raises nothing and stores
        // nothing.
        post(APP, "Alice", "This message was deleted");
        assertEquals(0, shadowOf(manager).size());
        assertEquals(List.of("hi"), texts(dao.observeMessages("Alice", APP)));

        // The alert's intent opens the messages list for that sender and package.
        Intent open = shadowOf(alert.contentIntent).getSavedIntent();
        assertEquals(MessagesListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Alice", open.getStringExtra("name"));
        assertEquals(APP, open.getStringExtra("package"));
    }

    @Test
    public void dashboardListsConversationsAndDeletesTheSelection() {
        post(APP, "Alice", "hi");
        post(BIZ, "Carol", "from work");
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        RecyclerView list = dashboard.findViewById(R.id.msg_log_recycler);
        // Only APP's conversation is listed at first, because Carol's was posted under BIZ.
        await(() -> list.getAdapter().getItemCount() == 1);

        // Written by the service while the screen is open: the same database reaches the screen.
        post(APP, "Bob", "hello");
        await(() -> list.getAdapter().getItemCount() == 2);
        // Bob, posted a second later, is listed before Alice.
        assertEquals(List.of("Bob", "Alice"), rowTexts(list, R.id.name));

        // The page's view model, the dashboard's view model and the repository's tinyDb must all
        // hold the repository the test resolved.
        MessagesFragment fragment = (MessagesFragment) dashboard.pagerAdapter.getItem(0);
        PackageViewModel viewModel = new ViewModelProvider(fragment).get(PackageViewModel.class);
        assertSame(repository, viewModel.repository);
        assertSame(repository, dashboard.getViewModel().dataRepo);
        assertSame(repository.tinyDb, dashboard.getViewModel().tinyDb);

        // A long press on row 1, Alice, starts the selection and shows the count; select all
        // raises it to both rows, and clearing the selection hides it.
        touch(list, 1, true);
        TextView count = dashboard.findViewById(R.id.select_txt);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("1", count.getText().toString());
        dashboard.findViewById(R.id.select_all).performClick();
        assertEquals("2", count.getText().toString());
        dashboard.findViewById(R.id.uncheck_selection).performClick();
        assertEquals(View.GONE, count.getVisibility());

        // Confirming the deletion of a selection holding only Alice removes her conversation and
        // her messages and leaves Bob's.
        touch(list, 1, true);
        dashboard.findViewById(R.id.delete_all).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, count.getVisibility());
        assertEquals(List.of("Bob"), rowTexts(list, R.id.name));
        assertEquals(1, dao.getConversationsForPackage(APP).size());
        assertNull(dao.getMessage("Alice", APP));
        assertNotNull(dao.getMessage("Bob", APP));

        // The option menu switches to the business edition.
        chooseAccount(dashboard, 0);
        await(() -> rowTexts(list, R.id.name).equals(List.of("Carol")));
        // Entry 0 lists Carol's BIZ conversation and sets the manage_account flag; entry 1 returns
        // to Bob and clears the flag.
        assertTrue(repository.getFlag("manage_account"));
        chooseAccount(dashboard, 1);
        await(() -> rowTexts(list, R.id.name).equals(List.of("Bob")));
        assertFalse(repository.getFlag("manage_account"));
    }

    /** The messages page still follows the account after its view is rebuilt by paging away and back. */
    @Test
    public void messagesPageFollowsTheAccountAfterItsViewIsRebuilt() {
        post(APP, "Alice", "hi");
        post(BIZ, "Carol", "from work");
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        ViewPager pager = dashboard.findViewById(R.id.msg_viewpager);
        // Paging to item 2 and back rebuilds page 0's view, so the list is looked up again
        // afterwards.
        pager.setCurrentItem(2, false);
        TestSupport.layOut(dashboard);
        pager.setCurrentItem(0, false);
        TestSupport.layOut(dashboard);
        RecyclerView list = dashboard.findViewById(R.id.msg_log_recycler);
        await(() -> rowTexts(list, R.id.name).equals(List.of("Alice")));

        chooseAccount(dashboard, 0);
        await(() -> rowTexts(list, R.id.name).equals(List.of("Carol")));
    }

    @Test
    public void messagesListMarksSavesAndDeletes() {
        post(APP, "Alice", "one");
        post(APP, "Alice", "two");
        post(APP, "Alice", "three");
        // The notice marks "three", the last stored message, which is why only the third row shows
        // the deleted colour below.
        post(APP, "Alice", "This message was deleted");
        Intent fromAlert = shadowOf(shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(12233).contentIntent).getSavedIntent();
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        RecyclerView logs = dashboard.findViewById(R.id.msg_log_recycler);
        await(() -> logs.getAdapter().getItemCount() == 1);
        // A tap on the only conversation opens the messages list; the started intent is replayed
        // to build that screen.
        touch(logs, 0, false);
        Intent open = shadowOf(dashboard).getNextStartedActivity();
        MessagesListActivity screen = Robolectric.buildActivity(MessagesListActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.msg_list_recycler);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Alice", ((TextView) screen.findViewById(R.id.pl_header_txt)).getText().toString());
        assertEquals(List.of("one", "two", "three"), rowTexts(list, R.id.msg_list_item_txt));
        assertEquals(List.of(false, false, true), marked(list));

        // The alert opens the same sender's list, with a view model of its own on the same data.
        MessagesListActivity other = Robolectric.buildActivity(MessagesListActivity.class, fromAlert).setup().get();
        assertNotSame(screen.getViewModel(), other.getViewModel());
        assertSame(repository, screen.getViewModel().repository);
        assertSame(repository, other.getViewModel().repository);

        // A message's dialog marks it, and unmarks a marked one.
        touch(list, 0, false);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_txt).performClick();
        touch(list, 2, false);
        ShadowDialog.getLatestDialog().findViewById(R.id.undelete_txt).performClick();
        await(() -> marked(list).equals(List.of(true, false, false)));
        assertEquals(List.of(true, false, false), flags(dao.observeMessages("Alice", APP)));

        // A long press on row 0 starts the selection and a tap on row 1 adds to it; deleting both
        // leaves "three", and the delete button hides once the selection is gone.
        touch(list, 0, true);
        touch(list, 1, false);
        assertEquals("2", ((TextView) screen.findViewById(R.id.selected_txt)).getText().toString());
        screen.findViewById(R.id.delete_all).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("three"), texts(dao.observeMessages("Alice", APP)));
        assertEquals(View.GONE, screen.findViewById(R.id.delete_all).getVisibility());
    }

    // ---- helpers ----

    private static Context app() {
        return TestSupport.app();
    }

    private static <T> T resolve(Class<T> type) {
        return type.cast(ContextHolder.getKoin().b.c(
                new l.a.a.a.f("", Reflection.getOrCreateKotlinClass(type), null, l.a.a.e.b.f)));
    }

    /** Posts a notification as the system would, one second after the last one. */
    private void post(String pkg, String title, String text) {
        TestSupport.idleFor(1000);
        Notification notification = new Notification();
        notification.extras.putString(Notification.EXTRA_TITLE, title);
        notification.extras.putString(Notification.EXTRA_TEXT, text);
        // The package is used as both package and op package, with id 1, no tag, this process's
        // uid and user, and the current time as post time.
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), 0,
                notification, Process.myUserHandle(), null, System.currentTimeMillis()));
    }

    /** Idles the main looper until the condition holds; the database LiveData compute elsewhere. */
    private static void await(BooleanSupplier condition) {
        // The condition is checked after each 20 ms of looper time, so a condition already true
        // returns after the first round; a 10 ms sleep between checks gives the database's threads
        // time, for up to 300 rounds.
        for (int i = 0; i < 300; i++) {
            TestSupport.idleFor(20);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // await declares no checked exception, so an interrupt surfaces as a failed
                // assertion.
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    private static List<NotificationEntity> value(LiveData<List<NotificationEntity>> liveData) {
        // Waits for the first delivered value, removes the observer so nothing more is collected,
        // and returns the last value gathered.
        List<List<NotificationEntity>> box = new ArrayList<>();
        Observer<List<NotificationEntity>> observer = box::add;
        liveData.observeForever(observer);
        await(() -> !box.isEmpty());
        liveData.removeObserver(observer);
        return box.get(box.size() - 1);
    }

    private static List<String> texts(LiveData<List<NotificationEntity>> liveData) {
        List<String> texts = new ArrayList<>();
        for (NotificationEntity message : value(liveData)) {
            texts.add(message.message);
        }
        return texts;
    }

    private static List<Boolean> flags(LiveData<List<NotificationEntity>> liveData) {
        List<Boolean> flags = new ArrayList<>();
        for (NotificationEntity message : value(liveData)) {
            flags.add(message.ongoing);
        }
        return flags;
    }

    private static List<String> rowTexts(RecyclerView list, int id) {
        // Reads only the rows currently attached to the list, in child order.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Which rows of the messages list have the deleted colour. */
    private static List<Boolean> marked(RecyclerView list) {
        // A row counts as marked when its msg_layout background is a ColorDrawable of
        // deleted_color; any other drawable type fails the cast.
        int deleted = list.getContext().getColor(R.color.deleted_color);
        List<Boolean> marked = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ColorDrawable background = (ColorDrawable) list.getChildAt(i).findViewById(R.id.msg_layout).getBackground();
            marked.add(background.getColor() == deleted);
        }
        return marked;
    }

    /** A tap or a long press on a row, as touch events. */
    private static void touch(RecyclerView list, int position, boolean longPress) {
        // findViewByPosition returns null for a row that is not laid out. The events go to the
        // row's centre in the list's coordinates, because getLeft and getTop are relative to the
        // list.
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // A long press holds the touch 100 ms past the long-press timeout so the long click fires
        // before the up event; a tap holds it only 50 ms.
        TestSupport.idleFor(longPress ? ViewConfiguration.getLongPressTimeout() + 100 : 50);
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        TestSupport.idle();
    }

    /** Picks an entry of the manage-account menu: 0 the business edition, 1 the messenger. */
    private static void chooseAccount(DashBoardActivity dashboard, int item) {
        // The click opens the popup, and the entry is then clicked by position with no view and
        // with its id equal to the position.
        dashboard.findViewById(R.id.manage_option).performClick();
        PopupWindow popup = shadowOf(TestSupport.app()).getLatestPopupWindow();
        findList(popup.getContentView()).performItemClick(null, item, item);
    }

    private static ListView findList(View view) {
        // Searches the popup's view tree depth-first and returns the first ListView, or null when
        // there is none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
