/*
 * Checks the message database as the app's dependency container serves it. It tests which types
 * come back as one shared instance and which are built anew on each request. It also checks that
 * the DAO reached directly, through DataDb and through AdsRepository is the same object, and that
 * its LiveData queries deliver first an empty result and then the inserted rows. Restarting the
 * container then reopens the same database file with the rows intact. Finally, a Messages table
 * altered outside the app makes the first query throw.
 */
package com.lanvedor.status.saver.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;

import app.ads.settings.AdsRepository;
import app.ads.settings.MediaContext;
import app.ads.settings.chat.ConversationEntity;
import app.ads.settings.chat.NotificationEntity;
import app.ads.settings.dao.AdsDao;
import app.core.ContextHolder;
import app.core.Preferences;
import app.deleted.media.MediaRecoveryViewModel;
import app.messages.PackageViewModel;
import app.messages.list.ListViewModel;
import app.status.di.ModuleDefinitions;
import app.statusmodel.StatusViewModel;
import app.statussaver.dashboard.DashBoardViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.android.ComponentCallbacksExtKt;
import org.robolectric.RobolectricTestRunner;

import statussaver.testing.TestSupport;
import kotlin.jvm.internal.Reflection;

/**
 * The message database as the app's container serves it: AdsDao over
 * DataDb_Impl on the file messagerecoveryapp.db.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageDatabaseTest {
    private static final String APP = "com.lanvedor";

    @Test
    public void rowsComeBackLiveAndFromTheReopenedFile() throws Exception {
        Class<?>[] singles = {MediaContext.class, Preferences.class, j.f.d.v.g.class, DataDb.class,
                FirebaseAnalytics.class, AdsDao.class, AdsRepository.class};
        // Resolving twice must give the same object for each of these types.
        for (Class<?> type : singles) {
            assertSame(type.getName(), resolve(type), resolve(type));
        }
        Class<?>[] factories = {StatusViewModel.class, PackageViewModel.class, MediaRecoveryViewModel.class,
                ListViewModel.class, DashBoardViewModel.class};
        // Each of these view models must be a new object on every request.
        for (Class<?> type : factories) {
            assertNotSame(type.getName(), resolve(type), resolve(type));
        }
        AdsDao dao = resolve(AdsDao.class);
        assertSame(dao, resolve(DataDb.class).getMessageDao());
        assertSame(dao, resolve(AdsRepository.class).dao);

        // Each observed LiveData first delivers its current result, which is empty here, so each
        // list holds one value before anything is inserted.
        List<List<ConversationEntity>> logs = observe(dao.observeConversations(APP));
        List<List<NotificationEntity>> messages = observe(dao.observeMessages("Alice", APP));
        await(() -> logs.size() == 1 && messages.size() == 1);
        assertTrue(logs.get(0).isEmpty());
        dao.insertConversations(new ConversationEntity(0, "Alice", "hi", 1000L, APP));
        dao.insertMessages(new NotificationEntity(0, "Alice", "hi", 1000L, APP, false, false));
        // Each insert makes the matching query deliver again, so each list reaches two values, the
        // second holding the new row.
        await(() -> logs.size() == 2 && messages.size() == 2);
        assertEquals("hi", logs.get(1).get(0).lastMessage);
        assertEquals("hi", messages.get(1).get(0).message);

        File file = TestSupport.app().getDatabasePath("messagerecoveryapp.db");
        assertTrue(file.isFile());
        // Starting the container again builds new objects, so this DAO differs from the first one,
        // yet it reads the rows from the same file.
        ComponentCallbacksExtKt.startKoin(TestSupport.app(), List.of(ModuleDefinitions.definitions));
        AdsDao reopened = resolve(AdsDao.class);
        assertNotSame(dao, reopened);
        ConversationEntity stored = reopened.getConversation("Alice", APP);
        assertEquals("hi", stored.lastMessage);
        assertEquals(1000L, stored.timestamp);
        assertEquals("hi", reopened.getLastMessage("Alice", APP).message);

        // The schema is changed with plain SQLite outside the app; after another restart, the
        // first query must fail with an IllegalStateException whose message names the Messages
        // table.
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        raw.execSQL("ALTER TABLE Messages ADD COLUMN extra TEXT");
        raw.close();
        ComponentCallbacksExtKt.startKoin(TestSupport.app(), List.of(ModuleDefinitions.definitions));
        try {
            resolve(AdsDao.class).getConversationsForPackage(APP);
            fail("a changed schema opened");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("Messages"));
        }
    }

    private static <T> T resolve(Class<T> type) {
        // getOrCreateKotlinClass gives the Kotlin class the lookup takes, and type.cast makes a
        // result of another type fail here with a ClassCastException.
        return type.cast(ContextHolder.getKoin().b.c(
                new l.a.a.a.f("", Reflection.getOrCreateKotlinClass(type), null, l.a.a.e.b.f)));
    }

    private static <T> List<T> observe(LiveData<T> liveData) {
        // Every delivered value is appended, so the list's size counts deliveries; the observer is
        // never removed.
        List<T> values = new ArrayList<>();
        liveData.observeForever(values::add);
        return values;
    }

    /** The LiveData compute on a background executor and post to the main looper. */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Runs up to 300 rounds, each a 10 ms sleep that gives the background executor time and an
        // idle of the main looper that delivers what it posted.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            TestSupport.idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
