// Stand-in for androidx.room.RoomSQLiteQuery under R8's name o.u.j_2: plain stand-in that keeps a
// query's SQL and bound values and runs it on android.database.sqlite.
package o.u;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.os.CancellationSignal;

public class j_2 {
    private static final int UNBOUND = 0;
    private static final int NULL = 1;
    private static final int STRING = 2;

    private final String sql;
    /** Per 1-based argument index: how it is bound, and the string bound there. */
    private final int[] bindingTypes;
    private final String[] stringBindings;

    private j_2(String sql, int argumentCount) {
        this.sql = sql;
        this.bindingTypes = new int[argumentCount + 1];
        this.stringBindings = new String[argumentCount + 1];
    }

    /** acquire(sql, argumentCount). Room takes the object from a pool; this one makes it. */
    public static j_2 e(String sql, int argumentCount) {
        return new j_2(sql, argumentCount);
    }

    /** bindString; a null value fails when the query runs, as in Room. */
    public void n(int index, String value) {
        bindingTypes[index] = STRING;
        stringBindings[index] = value;
    }

    /** bindNull. */
    public void i(int index) {
        bindingTypes[index] = NULL;
    }

    /** release: Room returns the object to its pool; there is no pool here. */
    public void o() {
    }

    /** Runs the query; the values are bound again on each run, so the object can be rerun. */
    Cursor query(SQLiteDatabase db, CancellationSignal signal) {
        return db.rawQueryWithFactory((database, driver, editTable, query) -> {
            bindTo(query);
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null, signal);
    }

    private void bindTo(SQLiteProgram program) {
        for (int index = 1; index < bindingTypes.length; index++) {
            switch (bindingTypes[index]) {
                case NULL:
                    program.bindNull(index);
                    break;
                case STRING:
                    program.bindString(index, stringBindings[index]);
                    break;
                default:
                    break;
            }
        }
    }
}
