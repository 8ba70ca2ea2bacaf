// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteStatement under R8's name o.w.a.f.f: plain
// stand-in around android.database.sqlite.SQLiteStatement.
package o.w.a.f;

import android.database.sqlite.SQLiteStatement;

public final class f {
    /** The framework statement; the generated code binds on it directly. */
    public final SQLiteStatement e;

    public f(SQLiteStatement e) {
        this.e = e;
    }

    /** executeUpdateDelete(): the number of rows changed. */
    public int a() {
        return e.executeUpdateDelete();
    }

    public long executeInsert() {
        return e.executeInsert();
    }
}
