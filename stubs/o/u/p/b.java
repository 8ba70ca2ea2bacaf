// Stand-in for androidx.room.util.DBUtil under R8's name o.u.p.b: plain stand-in (part of the small
// Room stand-in over android.database.sqlite).
package o.u.p;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;

public final class b {
    private b() {
    }

    /** query(db, sqLiteQuery, maybeCopy, signal): runs the query with its bound values. */
    public static Cursor c(o.u.h db, o.u.j_2 sqLiteQuery, boolean maybeCopy, CancellationSignal signal) {
        return db.query(sqLiteQuery, signal);
    }

    /** dropFtsSyncTriggers. */
    public static void a(o.w.a.b db) {
        SQLiteDatabase sqlite = ((o.w.a.f.a) db).f;
        List<String> existingTriggers = new ArrayList<>();
        try (Cursor cursor = sqlite.rawQuery("SELECT name FROM sqlite_master WHERE type = 'trigger'", null)) {
            while (cursor.moveToNext()) {
                existingTriggers.add(cursor.getString(0));
            }
        }
        for (String triggerName : existingTriggers) {
            if (triggerName.startsWith("room_fts_content_sync_")) {
                sqlite.execSQL("DROP TRIGGER IF EXISTS " + triggerName);
            }
        }
    }
}
