/*
 * Concrete database behind DataDb. It defines the MsgLog and Messages tables, checks an opened
 * file's schema against that definition, and builds the open helper from the configuration's
 * context and name. The anonymous callback creates the tables along with a master row holding the
 * identity hash, drops them in b, and in d stores the opened handle before calling the entries of
 * h. getMessageDao creates one MessageDaoImpl on first use and returns it to every caller.
 */
package com.lanvedor.status.saver.database;

import android.content.Context;

import app.ads.settings.dao.AdsDao;
import app.ads.settings.dao.MessageDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import o.u.g;
import o.u.i;
import o.u.p.d;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataDb_Impl extends DataDb {
    // volatile, so a DAO set inside the lock is fully visible to the unlocked fast path in
    // getMessageDao.
    public volatile AdsDao _messageDao;

    @Override
    public o.w.a.c f(final o.u.a configuration) {
        final i openHelperCallback = new i(configuration, new i.a(1) {
            @Override
            public void a(final o.w.a.b db) {
                ((o.w.a.f.a) db).f.execSQL("CREATE TABLE IF NOT EXISTS `MsgLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `lastmsg` TEXT NOT NULL, `time` INTEGER NOT NULL, `packagename` TEXT NOT NULL)");
                final o.w.a.f.a frameworkDb = (o.w.a.f.a) db;
                frameworkDb.f.execSQL("CREATE TABLE IF NOT EXISTS `Messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `msg` TEXT NOT NULL, `time` INTEGER NOT NULL, `packagename` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `isNotified` INTEGER NOT NULL)");
                frameworkDb.f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash equals the first hash passed to i below, and INSERT OR REPLACE
                // keeps a single row with id 42.
                frameworkDb.f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c29d1623b0b7b1c65baf42bf158f448')");
            }

            @Override
            public void b(final o.w.a.b db) {
                ((o.w.a.f.a) db).f.execSQL("DROP TABLE IF EXISTS `MsgLog`");
                ((o.w.a.f.a) db).f.execSQL("DROP TABLE IF EXISTS `Messages`");
                if (DataDb_Impl.this.h != null) {
                    for (int size = DataDb_Impl.this.h.size(), i = 0; i < size; ++i) {
                        Objects.requireNonNull(DataDb_Impl.this.h.get(i));
                    }
                }
            }

            @Override
            public void c(final o.w.a.b db) {
                if (DataDb_Impl.this.h != null) {
                    for (int size = DataDb_Impl.this.h.size(), i = 0; i < size; ++i) {
                        Objects.requireNonNull(DataDb_Impl.this.h.get(i));
                    }
                }
            }

            @Override
            public void d(final o.w.a.b db) {
                // The handle is kept in a_4 before i(db) runs and before any entry of h is called.
                DataDb_Impl.this.a_4 = db;
                DataDb_Impl.this.i(db);
                if (DataDb_Impl.this.h != null) {
                    for (int size = DataDb_Impl.this.h.size(), i = 0; i < size; ++i) {
                        DataDb_Impl.this.h.get(i).a(db);
                    }
                }
            }

            @Override
            public void e(final o.w.a.b db) {
            }

            @Override
            public void f(final o.w.a.b db) {
                o.u.p.b.a(db);
            }

            @Override
            public i.b g(final o.w.a.b db) {
                // Expected MsgLog columns, mirroring the CREATE TABLE above, in which every column
                // is NOT NULL and id is the only key column.
                final HashMap<String, d.a> hashMap = new HashMap<String, d.a>(5);
                hashMap.put("id", new d.a("id", "INTEGER", true, 1, null, 1));
                hashMap.put("name", new d.a("name", "TEXT", true, 0, null, 1));
                hashMap.put("lastmsg", new d.a("lastmsg", "TEXT", true, 0, null, 1));
                hashMap.put("time", new d.a("time", "INTEGER", true, 0, null, 1));
                hashMap.put("packagename", new d.a("packagename", "TEXT", true, 0, null, 1));
                final d msgLogExpected = new d("MsgLog", hashMap, new HashSet<d.b>(0), new HashSet<d.d_2>(0));
                final d msgLogFound = d.a(db, "MsgLog");
                // A mismatch returns a failed result whose message shows both the expected and the
                // found layout. MsgLog is checked before Messages, so the first mismatch is the
                // one reported.
                if (!msgLogExpected.equals(msgLogFound)) {
                    return new i.b(false, "MsgLog(com.lanvedor.status.saver.data.datamodels.MsgLog).\n Expected:\n" + msgLogExpected + "\n Found:\n" + msgLogFound);
                }
                final HashMap<String, d.a> hashMap2 = new HashMap<String, d.a>(7);
                hashMap2.put("id", new d.a("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("name", new d.a("name", "TEXT", true, 0, null, 1));
                hashMap2.put("msg", new d.a("msg", "TEXT", true, 0, null, 1));
                hashMap2.put("time", new d.a("time", "INTEGER", true, 0, null, 1));
                hashMap2.put("packagename", new d.a("packagename", "TEXT", true, 0, null, 1));
                hashMap2.put("isDeleted", new d.a("isDeleted", "INTEGER", true, 0, null, 1));
                hashMap2.put("isNotified", new d.a("isNotified", "INTEGER", true, 0, null, 1));
                final d messagesExpected = new d("Messages", hashMap2, new HashSet<d.b>(0), new HashSet<d.d_2>(0));
                final d messagesFound = d.a(db, "Messages");
                if (!messagesExpected.equals(messagesFound)) {
                    return new i.b(false, "Messages(com.lanvedor.status.saver.data.datamodels.Messages).\n Expected:\n" + messagesExpected + "\n Found:\n" + messagesFound);
                }
                // The result succeeds only when both tables match.
                return new i.b(true, null);
            }
        }, "9c29d1623b0b7b1c65baf42bf158f448", "59a20fb2c91a938747d56274fe666407");
        final Context context = configuration.b;
        final String name = configuration.c;
        // A null context throws before any helper is built, and the name is passed on unchanged.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final o.w.a.f.d factory = (o.w.a.f.d) configuration.a;
        return new o.w.a.f.c(context, name, openHelperCallback);
    }

    @Override
    public g e() {
        final HashMap<String, String> hashMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> hashMap2 = new HashMap<String, Set<String>>(0);
        // Passes empty maps along with the names of the two tables.
        return new g(this, hashMap, hashMap2, "MsgLog", "Messages");
    }

    @Override
    public AdsDao getMessageDao() {
        // Once the DAO exists, the first check skips locking, and the second check inside the lock
        // stops two threads from each creating their own instance.
        if (this._messageDao != null) {
            return this._messageDao;
        }
        synchronized (this) {
            if (this._messageDao == null) {
                this._messageDao = new MessageDaoImpl(this);
            }
            return this._messageDao;
        }
    }

}
