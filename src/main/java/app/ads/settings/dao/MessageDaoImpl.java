/*
 * Reads and writes two SQLite tables: MsgLog rows map to ConversationEntity and Messages rows map
 * to NotificationEntity. The constructor builds one adapter per fixed statement (insert-or-abort,
 * insert-or-replace, delete by id, and an UPDATE of the two flag columns). Each adapter pairs an
 * SQL string with a binder that copies entity fields into numbered parameters. Every write method
 * calls b on db, then c, runs its statement, calls l as the last step inside try, and calls g in
 * finally. Reads bind their arguments, walk a cursor, and copy each row into a new entity by
 * looking up columns by name.
 */
package app.ads.settings.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.ads.settings.chat.ConversationEntity;
import app.ads.settings.chat.NotificationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import o.u.c;
import o.u.h;
import o.u.j_2;
import o.u.m_2;
import o.w.a.f.f;

public final class MessageDaoImpl implements AdsDao {
  /**
   * Shared by every adapter, statement and query method here; each adapter is given it at
   * construction.
   */
  public final h db;

  /**
   * Uses INSERT OR ABORT, so under SQLite's conflict rule a constraint conflict aborts the
   * statement instead of overwriting the existing row.
   */
  public final c<ConversationEntity> msgLogInsertionAdapter;

  public final c<NotificationEntity> messageInsertionAdapter;

  /**
   * Same column list and binder as msgLogInsertionAdapter, but with OR REPLACE: under SQLite's
   * rule, a conflicting row is removed and the new one written in its place.
   */
  public final c<ConversationEntity> msgLogReplaceAdapter;

  /**
   * Binds only notificationId, so an entity's other fields play no part in which Messages row is
   * deleted.
   */
  public final o.u.b<NotificationEntity> messageDeletionAdapter;

  /**
   * Binds only conversationId; title, time and the other fields are ignored when matching the
   * MsgLog row.
   */
  public final o.u.b<ConversationEntity> msgLogDeletionAdapter;

  /**
   * Binds three parameters in a fixed order (isDeleted, isNotified, id), and countUnread binds
   * them in that same order.
   */
  public final m_2 updateMessageStatusStatement;

  public MessageDaoImpl(h __db) {
    this.db = __db;
    this.msgLogInsertionAdapter = new c<ConversationEntity>(__db) {
      @Override
      public String b() {
        // nullif(?, 0) turns a bound id of 0 into NULL while any other value passes through:
        // conversationId 7 writes 7, conversationId 0 writes NULL to the id column.
        return "INSERT OR ABORT INTO `MsgLog` (`id`,`name`,`lastmsg`,`time`,`packagename`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void d(f stmt, ConversationEntity value) {
        // Positions follow the column list: 1 id, 2 name from title, 3 lastmsg from lastMessage, 4
        // time, 5 packagename. Only the String fields need a null branch, because the int and long
        // fields cannot be null.
        stmt.e.bindLong(1, value.conversationId);
        if (value.title == null) {
          stmt.e.bindNull(2);
        } else {
          stmt.e.bindString(2, value.title);
        }
        if (value.lastMessage == null) {
          stmt.e.bindNull(3);
        } else {
          stmt.e.bindString(3, value.lastMessage);
        }
        stmt.e.bindLong(4, value.timestamp);
        if (value.packageName == null) {
          stmt.e.bindNull(5);
        } else {
          stmt.e.bindString(5, value.packageName);
        }
      }
    };
    this.messageInsertionAdapter = new c<NotificationEntity>(__db) {
      @Override
      public String b() {
        // Same nullif rule on id as MsgLog; the extra columns isDeleted and isNotified are filled
        // from the entity's ongoing and clearable fields.
        return "INSERT OR ABORT INTO `Messages` (`id`,`name`,`msg`,`time`,`packagename`,`isDeleted`,`isNotified`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void d(f stmt, NotificationEntity value) {
        stmt.e.bindLong(1, value.notificationId);
        if (value.title == null) {
          stmt.e.bindNull(2);
        } else {
          stmt.e.bindString(2, value.title);
        }
        if (value.message == null) {
          stmt.e.bindNull(3);
        } else {
          stmt.e.bindString(3, value.message);
        }
        stmt.e.bindLong(4, value.timestamp);
        if (value.packageName == null) {
          stmt.e.bindNull(5);
        } else {
          stmt.e.bindString(5, value.packageName);
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the read paths map
        // any non-zero value back to true.
        _tmp = value.ongoing ? 1 : 0;
        stmt.e.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.clearable ? 1 : 0;
        stmt.e.bindLong(7, _tmp_1);
      }
    };
    this.msgLogReplaceAdapter = new c<ConversationEntity>(__db) {
      @Override
      public String b() {
        // Differs from msgLogInsertionAdapter only in the conflict clause; the binder is a copy,
        // so a new column must be added to both.
        return "INSERT OR REPLACE INTO `MsgLog` (`id`,`name`,`lastmsg`,`time`,`packagename`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void d(f stmt, ConversationEntity value) {
        stmt.e.bindLong(1, value.conversationId);
        if (value.title == null) {
          stmt.e.bindNull(2);
        } else {
          stmt.e.bindString(2, value.title);
        }
        if (value.lastMessage == null) {
          stmt.e.bindNull(3);
        } else {
          stmt.e.bindString(3, value.lastMessage);
        }
        stmt.e.bindLong(4, value.timestamp);
        if (value.packageName == null) {
          stmt.e.bindNull(5);
        } else {
          stmt.e.bindString(5, value.packageName);
        }
      }
    };
    this.messageDeletionAdapter = new o.u.b<NotificationEntity>(__db) {
      @Override
      public String b() {
        // Matches on id alone; if no row has that id, the statement changes nothing and raises no
        // error.
        return "DELETE FROM `Messages` WHERE `id` = ?";
      }

      @Override
      public void d(f stmt, NotificationEntity value) {
        stmt.e.bindLong(1, value.notificationId);
      }
    };
    this.msgLogDeletionAdapter = new o.u.b<ConversationEntity>(__db) {
      @Override
      public String b() {
        return "DELETE FROM `MsgLog` WHERE `id` = ?";
      }

      @Override
      public void d(f stmt, ConversationEntity value) {
        stmt.e.bindLong(1, value.conversationId);
      }
    };
    new AtomicBoolean(false);
    this.updateMessageStatusStatement = new m_2(__db) {
      @Override
      public String b() {
        StringBuilder _stringBuilder = new StringBuilder();
        // The placeholder order here fixes the order in which countUnread binds: isDeleted at 1,
        // isNotified at 2, id at 3.
        _stringBuilder.append("UPDATE Messages SET isDeleted=?,isNotified=? WHERE id = ? ");
        return _stringBuilder.toString();
      }
    };
  }

  @Override
  public void insertConversations(final ConversationEntity... msgLog) {
    // The whole array goes to f in a single c…g bracket. If any row hits an ABORT conflict, the
    // exception skips l while g still runs in finally.
    db.b();
    db.c();
    try {
      msgLogInsertionAdapter.f(msgLog);
      db.l();
    } finally {
      db.g();
    }
  }

  @Override
  public void upsertConversation(final ConversationEntity conversation) {
    db.b();
    db.c();
    try {
      // Passes one entity to e; a conflict on the row's key replaces the old row instead of
      // throwing.
      msgLogReplaceAdapter.e(conversation);
      db.l();
    } finally {
      db.g();
    }
  }

  @Override
  public void insertMessages(final NotificationEntity... message) {
    db.b();
    db.c();
    try {
      // Same bracket as insertConversations, but for Messages. An id of 0 in any entity reaches
      // the column as NULL through nullif.
      messageInsertionAdapter.f(message);
      db.l();
    } finally {
      db.g();
    }
  }

  // Deletes the given messages by their id.
  @Override
  public void insertMessageList(final ArrayList<NotificationEntity> list) {
    db.b();
    db.c();
    try {
      // The whole list is handed to the deletion adapter inside one c…g bracket; an empty list
      // runs no delete.
      messageDeletionAdapter.e(list);
      db.l();
    } finally {
      db.g();
    }
  }

  @Override
  public void deleteConversations(final List<ConversationEntity> msgLog) {
    db.b();
    db.c();
    try {
      // Each entity is matched by conversationId alone, inside one bracket, so l is reached only
      // when no deletion throws.
      msgLogDeletionAdapter.e(msgLog);
      db.l();
    } finally {
      db.g();
    }
  }

  // Deletes every message whose name is in the given list.
  @Override
  public void deleteMessagesByIds(final List<String> ids) {
    db.b();
    StringBuilder _stringBuilder = new StringBuilder();
    // The IN list is built for the list's size at call time, so the SQL text differs from one call
    // to the next and is not cached in a field.
    _stringBuilder.append("DELETE FROM Messages WHERE name IN  (");
    final int _inputSize = ids.size();
    o.u.p.c.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final f _stmt = db.d(_sql);
    int _argIndex = 1;
    // Elements are bound at positions 1..n in list order: for ["a", "b"], "a" goes to 1 and "b" to
    // 2. In SQL, a NULL element never equals any name, so it matches no row.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.e.bindNull(_argIndex);
      } else {
        _stmt.e.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Building and binding happen before c is called; only the call that runs the statement, and
    // l, sit inside the bracket.
    db.c();
    try {
      _stmt.a();
      db.l();
    } finally {
      db.g();
    }
  }

  @Override
  public LiveData<List<ConversationEntity>> observeConversations(final String packageName) {
    // The statement is created and bound once, outside the Callable, so every run of call() reuses
    // the same bound packageName. DESC puts the newest conversation first.
    final j_2 _statement = j_2.e("SELECT * FROM MsgLog WHERE packagename=? order by time DESC", 1);
    int _argIndex = 1;
    _statement.n(_argIndex, packageName);
    // Nothing is queried here: the Callable is only passed on to db.e.b together with the MsgLog
    // table name, and the query runs only when call() runs.
    return db.e.b(new String[]{"MsgLog"}, true, new Callable<List<ConversationEntity>>() {
      @Override
      public List<ConversationEntity> call() throws Exception {
        // Unlike the single-row reads, this read sits in a c…l…g bracket. l comes after the whole
        // cursor walk, so a failure while mapping rows skips it while g still runs.
        db.c();
        try {
          final Cursor _cursor = o.u.p.b.c(db, _statement, false, null);
          try {
            // Indices are looked up by column name once, before the loop, so mapping does not
            // depend on the column order that SELECT * returns.
            final int _cursorIndexOfConversationId = o.h.b.f.V(_cursor, "id");
            final int _cursorIndexOfTitle = o.h.b.f.V(_cursor, "name");
            final int _cursorIndexOfLastMessage = o.h.b.f.V(_cursor, "lastmsg");
            final int _cursorIndexOfTimestamp = o.h.b.f.V(_cursor, "time");
            final int _cursorIndexOfPackageName = o.h.b.f.V(_cursor, "packagename");
            // The list is sized to the row count; a package with no rows yields an empty list, not
            // null.
            final List<ConversationEntity> _result = new ArrayList<ConversationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ConversationEntity _item;
              final int _tmpConversationId;
              _tmpConversationId = _cursor.getInt(_cursorIndexOfConversationId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpLastMessage;
              _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final String _tmpPackageName;
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
              _item = new ConversationEntity(_tmpConversationId,_tmpTitle,_tmpLastMessage,_tmpTimestamp,_tmpPackageName);
              _result.add(_item);
            }
            db.l();
            return _result;
          } finally {
            // The inner finally closes the cursor before the outer finally calls g, even when
            // building a row throws.
            _cursor.close();
          }
        } finally {
          db.g();
        }
      }

      @Override
      public void finalize() {
        _statement.o();
      }
    });
  }

  @Override
  public LiveData<List<NotificationEntity>> observeMessages(final String name,
      final String packageName) {
    // Two parameters, name then packagename, bound once outside the Callable. ASC puts the oldest
    // message first, the reverse of the MsgLog queries.
    final j_2 _statement = j_2.e("SELECT * FROM Messages WHERE name=? AND packagename=? order by time ASC", 2);
    int _argIndex = 1;
    _statement.n(_argIndex, name);
    _argIndex = 2;
    _statement.n(_argIndex, packageName);
    return db.e.b(new String[]{"Messages"}, true, new Callable<List<NotificationEntity>>() {
      @Override
      public List<NotificationEntity> call() throws Exception {
        db.c();
        try {
          final Cursor _cursor = o.u.p.b.c(db, _statement, false, null);
          try {
            final int _cursorIndexOfNotificationId = o.h.b.f.V(_cursor, "id");
            final int _cursorIndexOfTitle = o.h.b.f.V(_cursor, "name");
            final int _cursorIndexOfMessage = o.h.b.f.V(_cursor, "msg");
            final int _cursorIndexOfTimestamp = o.h.b.f.V(_cursor, "time");
            final int _cursorIndexOfPackageName = o.h.b.f.V(_cursor, "packagename");
            // The isDeleted column fills the entity's ongoing field and isNotified fills
            // clearable, the same pairing the insert binder uses in reverse.
            final int _cursorIndexOfOngoing = o.h.b.f.V(_cursor, "isDeleted");
            final int _cursorIndexOfClearable = o.h.b.f.V(_cursor, "isNotified");
            final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final NotificationEntity _item;
              final int _tmpNotificationId;
              _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpMessage;
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final String _tmpPackageName;
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
              final boolean _tmpOngoing;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfOngoing);
              // Any non-zero stored value reads as true, so a row holding 2 still gives ongoing =
              // true.
              _tmpOngoing = _tmp != 0;
              final boolean _tmpClearable;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfClearable);
              _tmpClearable = _tmp_1 != 0;
              _item = new NotificationEntity(_tmpNotificationId,_tmpTitle,_tmpMessage,_tmpTimestamp,_tmpPackageName,_tmpOngoing,_tmpClearable);
              _result.add(_item);
            }
            db.l();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.g();
        }
      }

      @Override
      public void finalize() {
        _statement.o();
      }
    });
  }

  @Override
  public ConversationEntity getConversation(final String title, final String packageName) {
    // ORDER BY time DESC with LIMIT 1 picks the newest matching row. If no row matches, _result
    // stays null and null is returned.
    final String _sql = "SELECT * FROM MsgLog WHERE name=? AND packagename=? ORDER BY time DESC LIMIT 1";
    final j_2 _statement = j_2.e(_sql, 2);
    int _argIndex = 1;
    // Only title has a null branch, bound through i; packageName is always passed to n as given.
    if (title == null) {
      _statement.i(_argIndex);
    } else {
      _statement.n(_argIndex, title);
    }
    _argIndex = 2;
    _statement.n(_argIndex, packageName);
    db.b();
    ConversationEntity _result = null;
    // No c…g bracket surrounds this single-row read, unlike the LiveData queries.
    final Cursor _cursor = o.u.p.b.c(db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = o.h.b.f.V(_cursor, "id");
      final int _cursorIndexOfTitle = o.h.b.f.V(_cursor, "name");
      final int _cursorIndexOfLastMessage = o.h.b.f.V(_cursor, "lastmsg");
      final int _cursorIndexOfTimestamp = o.h.b.f.V(_cursor, "time");
      final int _cursorIndexOfPackageName = o.h.b.f.V(_cursor, "packagename");
      // moveToFirst is false on an empty cursor, which skips mapping and leaves _result null.
      if (_cursor.moveToFirst()) {
        final String _tmpTitle;
        final String _tmpLastMessage;
        final long _tmpTimestamp;
        final String _tmpPackageName;
        final int _tmpConversationId;
        _tmpConversationId = _cursor.getInt(_cursorIndexOfConversationId);
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _result = new ConversationEntity(_tmpConversationId,_tmpTitle,_tmpLastMessage,_tmpTimestamp,_tmpPackageName);
      }
    } finally {
      // Both the cursor and the statement go through cleanup here whether or not mapping throws.
      // The statement is local, so unlike the LiveData queries it is not reused.
      _cursor.close();
      _statement.o();
    }
    return _result;
  }

  @Override
  public NotificationEntity getMessage(final String name, final String packageName) {
    // Newest Messages row for the name and package, with the same null-name branch and
    // null-on-no-row result as getConversation.
    final String _sql = "SELECT * FROM Messages WHERE name=? AND packagename=? ORDER BY time DESC LIMIT 1";
    final j_2 _statement = j_2.e(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.i(_argIndex);
    } else {
      _statement.n(_argIndex, name);
    }
    _argIndex = 2;
    _statement.n(_argIndex, packageName);
    db.b();
    NotificationEntity _result = null;
    final Cursor _cursor = o.u.p.b.c(db, _statement, false, null);
    try {
      final int _cursorIndexOfNotificationId = o.h.b.f.V(_cursor, "id");
      final int _cursorIndexOfTitle = o.h.b.f.V(_cursor, "name");
      final int _cursorIndexOfMessage = o.h.b.f.V(_cursor, "msg");
      final int _cursorIndexOfTimestamp = o.h.b.f.V(_cursor, "time");
      final int _cursorIndexOfPackageName = o.h.b.f.V(_cursor, "packagename");
      final int _cursorIndexOfOngoing = o.h.b.f.V(_cursor, "isDeleted");
      final int _cursorIndexOfClearable = o.h.b.f.V(_cursor, "isNotified");
      if (_cursor.moveToFirst()) {
        final String _tmpTitle;
        final String _tmpMessage;
        final long _tmpTimestamp;
        final String _tmpPackageName;
        final boolean _tmpOngoing;
        final boolean _tmpClearable;
        final int _tmpNotificationId;
        _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOngoing);
        _tmpOngoing = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfClearable);
        _tmpClearable = _tmp_1 != 0;
        _result = new NotificationEntity(_tmpNotificationId,_tmpTitle,_tmpMessage,_tmpTimestamp,_tmpPackageName,_tmpOngoing,_tmpClearable);
      }
    } finally {
      _cursor.close();
      _statement.o();
    }
    return _result;
  }

  @Override
  public NotificationEntity getLastMessage(final String name, final String packageName) {
    // The SQL, binding and mapping match getMessage exactly, so both methods return the same row
    // for the same arguments.
    final String _sql = "SELECT * FROM Messages WHERE name=? AND packagename=? ORDER BY time DESC LIMIT 1";
    final j_2 _statement = j_2.e(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.i(_argIndex);
    } else {
      _statement.n(_argIndex, name);
    }
    _argIndex = 2;
    _statement.n(_argIndex, packageName);
    db.b();
    NotificationEntity _result = null;
    final Cursor _cursor = o.u.p.b.c(db, _statement, false, null);
    try {
      final int _cursorIndexOfNotificationId = o.h.b.f.V(_cursor, "id");
      final int _cursorIndexOfTitle = o.h.b.f.V(_cursor, "name");
      final int _cursorIndexOfMessage = o.h.b.f.V(_cursor, "msg");
      final int _cursorIndexOfTimestamp = o.h.b.f.V(_cursor, "time");
      final int _cursorIndexOfPackageName = o.h.b.f.V(_cursor, "packagename");
      final int _cursorIndexOfOngoing = o.h.b.f.V(_cursor, "isDeleted");
      final int _cursorIndexOfClearable = o.h.b.f.V(_cursor, "isNotified");
      // A single row is read; ongoing and clearable are decoded with the same non-zero test as the
      // list queries.
      if (_cursor.moveToFirst()) {
        final String _tmpTitle;
        final String _tmpMessage;
        final long _tmpTimestamp;
        final String _tmpPackageName;
        final boolean _tmpOngoing;
        final boolean _tmpClearable;
        final int _tmpNotificationId;
        _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOngoing);
        _tmpOngoing = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfClearable);
        _tmpClearable = _tmp_1 != 0;
        _result = new NotificationEntity(_tmpNotificationId,_tmpTitle,_tmpMessage,_tmpTimestamp,_tmpPackageName,_tmpOngoing,_tmpClearable);
      }
    } finally {
      _cursor.close();
      _statement.o();
    }
    return _result;
  }

  @Override
  public List<ConversationEntity> getConversationsForPackage(final String packageName) {
    // The same query as observeConversations, but run directly and once, with no c…g bracket
    // around the read.
    final String _sql = "SELECT * FROM MsgLog WHERE packagename=? order by time DESC";
    final j_2 _statement = j_2.e(_sql, 1);
    int _argIndex = 1;
    _statement.n(_argIndex, packageName);
    db.b();
    final Cursor _cursor = o.u.p.b.c(db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = o.h.b.f.V(_cursor, "id");
      final int _cursorIndexOfTitle = o.h.b.f.V(_cursor, "name");
      final int _cursorIndexOfLastMessage = o.h.b.f.V(_cursor, "lastmsg");
      final int _cursorIndexOfTimestamp = o.h.b.f.V(_cursor, "time");
      final int _cursorIndexOfPackageName = o.h.b.f.V(_cursor, "packagename");
      // The list is sized from the cursor's count; when no rows match, an empty list is returned
      // rather than null.
      final List<ConversationEntity> _result = new ArrayList<ConversationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConversationEntity _item;
        final int _tmpConversationId;
        _tmpConversationId = _cursor.getInt(_cursorIndexOfConversationId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpLastMessage;
        _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _item = new ConversationEntity(_tmpConversationId,_tmpTitle,_tmpLastMessage,_tmpTimestamp,_tmpPackageName);
        _result.add(_item);
      }
      // Returning inside try still runs the finally, so the cursor and statement are released
      // after the list is built.
      return _result;
    } finally {
      _cursor.close();
      _statement.o();
    }
  }

  // Sets the isDeleted and isNotified flags of the message with the given id; returns the number of updated rows.
  @Override
  public int countUnread(final int id, final boolean ongoing, final boolean clearable) {
    db.b();
    // The statement comes from the update adapter rather than being compiled here, and every
    // parameter is rebound on each call.
    final f _stmt = updateMessageStatusStatement.a();
    int _argIndex = 1;
    final int _tmp;
    // true binds 1 and false binds 0; for example, countUnread(5, true, false) sets isDeleted=1
    // and isNotified=0 where id = 5.
    _tmp = ongoing ? 1 : 0;
    _stmt.e.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = clearable ? 1 : 0;
    _stmt.e.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    _stmt.e.bindLong(_argIndex, id);
    db.c();
    try {
      final int _result = _stmt.a();
      db.l();
      return _result;
    } finally {
      db.g();
      // This identity check and the set(false) call run in finally, so they happen even when the
      // update throws.
      if (_stmt == updateMessageStatusStatement.c) {
        updateMessageStatusStatement.a.set(false);
      }
    }
  }

  // True when a matching MsgLog row exists and its first column is non-zero.
  @Override
  public boolean hasMessage(final String name, final String packageName) {
    // There is no ORDER BY or LIMIT, so when several rows match, the query does not fix which row
    // comes first and feeds the result.
    final String _sql = "SELECT * FROM MsgLog WHERE name=? AND packagename=?";
    final j_2 _statement = j_2.e(_sql, 2);
    int _argIndex = 1;
    // A null name is bound through i rather than n, the same branch the other name lookups use.
    if (name == null) {
      _statement.i(_argIndex);
    } else {
      _statement.n(_argIndex, name);
    }
    _argIndex = 2;
    _statement.n(_argIndex, packageName);
    db.b();
    final Cursor _cursor = o.u.p.b.c(db, _statement, false, null);
    try {
      final boolean _result;
      // An empty cursor returns false without reading any column.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.o();
    }
  }
}
