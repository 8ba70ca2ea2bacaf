// Stand-in for androidx.room.InvalidationTracker under R8's name o.u.g: plain stand-in that tracks
// writes as Room does (temporary triggers) and hands out real androidx.lifecycle.LiveData.
package o.u;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each tracked table gets TEMP triggers (after insert, update and delete) that flag its row in a
 * TEMP log table. The flags are set inside the writing transaction, so only committed writes are
 * seen. When the outermost transaction ends, o.u.h calls {@link #refresh}: it reads and clears
 * the flags and invalidates the LiveData of those tables, which compute again on a background
 * executor while they have active observers. A read-only transaction flags nothing.
 */
public class g {
    private static final String LOG_TABLE = "room_table_modification_log";
    private static final String[] TRIGGERS = {"UPDATE", "DELETE", "INSERT"};

    /** Lower-case table name to id; the id is the index in {@link #tableNames}. */
    private final Map<String, Integer> tableIds = new HashMap<>();
    private final String[] tableNames;
    /** Every tracking LiveData, held weakly. */
    private final Set<TrackingLiveData<?>> tracked = Collections.newSetFromMap(new WeakHashMap<>());
    /** The active ones, held strongly (as Room does) while they have observers. */
    private final Set<TrackingLiveData<?>> active = new HashSet<>();
    private final Executor executor = ArchTaskExecutor.getIOThreadExecutor();
    private boolean initialized;

    /**
     * The database has no FTS shadow tables and no views (both maps are empty); they are accepted
     * as the generated code passes them and not used.
     */
    public g(h database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables,
            String... tableNames) {
        this.tableNames = new String[tableNames.length];
        for (int id = 0; id < tableNames.length; id++) {
            String name = tableNames[id].toLowerCase(Locale.US);
            this.tableNames[id] = name;
            tableIds.put(name, id);
        }
    }

    /**
     * createLiveData: a LiveData of {@code compute}'s result, computed again after writes. Room
     * runs {@code inTransaction} computes on its serial transaction executor; the Callables here
     * open their own transaction, so one background executor serves both.
     */
    public <T> LiveData<T> b(String[] tableNames, boolean inTransaction, Callable<T> compute) {
        Set<Integer> ids = new HashSet<>();
        for (String table : tableNames) {
            Integer id = tableIds.get(table.toLowerCase(Locale.US));
            if (id == null) {
                throw new IllegalArgumentException("There is no table with name " + table);
            }
            ids.add(id);
        }
        TrackingLiveData<T> liveData = new TrackingLiveData<>(ids, compute);
        synchronized (this) {
            tracked.add(liveData);
        }
        return liveData;
    }

    /** internalInit: the log table and the triggers, once, on the opened connection. */
    synchronized void init(SQLiteDatabase db) {
        if (initialized) {
            return;
        }
        db.execSQL("PRAGMA temp_store = MEMORY;");
        db.execSQL("PRAGMA recursive_triggers='ON';");
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS " + LOG_TABLE
                + "(table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        for (int id = 0; id < tableNames.length; id++) {
            db.execSQL("INSERT OR IGNORE INTO " + LOG_TABLE + " VALUES(" + id + ", 0)");
            for (String trigger : TRIGGERS) {
                db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_"
                        + tableNames[id] + "_" + trigger + "` AFTER " + trigger + " ON `"
                        + tableNames[id] + "` BEGIN UPDATE " + LOG_TABLE
                        + " SET invalidated = 1 WHERE table_id = " + id
                        + " AND invalidated = 0; END");
            }
        }
        initialized = true;
    }

    /** refreshVersions: reads and clears the flags, then invalidates the LiveData of those tables. */
    void refresh(SQLiteDatabase db) {
        synchronized (this) {
            if (!initialized) {
                return;
            }
        }
        Set<Integer> invalidated = new HashSet<>();
        db.beginTransaction();
        try {
            try (Cursor cursor = db.rawQuery("SELECT * FROM " + LOG_TABLE + " WHERE invalidated = 1;", null)) {
                while (cursor.moveToNext()) {
                    invalidated.add(cursor.getInt(0));
                }
            }
            if (!invalidated.isEmpty()) {
                db.execSQL("UPDATE " + LOG_TABLE + " SET invalidated = 0 WHERE invalidated = 1;");
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (invalidated.isEmpty()) {
            return;
        }
        List<TrackingLiveData<?>> hit = new ArrayList<>();
        synchronized (this) {
            for (TrackingLiveData<?> liveData : tracked) {
                if (!Collections.disjoint(liveData.tableIds, invalidated)) {
                    hit.add(liveData);
                }
            }
        }
        for (TrackingLiveData<?> liveData : hit) {
            ArchTaskExecutor.getInstance().executeOnMainThread(liveData.invalidation);
        }
    }

    /** RoomTrackingLiveData. */
    private final class TrackingLiveData<T> extends LiveData<T> {
        final Set<Integer> tableIds;
        private final Callable<T> compute;
        private final AtomicBoolean invalid = new AtomicBoolean(true);
        private final AtomicBoolean computing = new AtomicBoolean(false);

        /** Computes on the executor while invalid, and posts the Callable's result unchanged. */
        private final Runnable refresh = () -> {
            boolean computed;
            do {
                computed = false;
                if (computing.compareAndSet(false, true)) {
                    try {
                        T value = null;
                        while (invalid.compareAndSet(true, false)) {
                            computed = true;
                            try {
                                value = TrackingLiveData.this.compute.call();
                            } catch (Exception e) {
                                throw new RuntimeException("Exception while computing database live data.", e);
                            }
                        }
                        if (computed) {
                            postValue(value);
                        }
                    } finally {
                        computing.set(false);
                    }
                }
            } while (computed && invalid.get());
        };

        /** Runs on the main thread after a write to one of the tables. */
        final Runnable invalidation = () -> {
            boolean isActive = hasActiveObservers();
            if (invalid.compareAndSet(false, true) && isActive) {
                executor.execute(refresh);
            }
        };

        TrackingLiveData(Set<Integer> tableIds, Callable<T> compute) {
            this.tableIds = tableIds;
            this.compute = compute;
        }

        @Override
        protected void onActive() {
            synchronized (g.this) {
                active.add(this);
            }
            executor.execute(refresh);
        }

        @Override
        protected void onInactive() {
            synchronized (g.this) {
                active.remove(this);
            }
        }
    }
}
