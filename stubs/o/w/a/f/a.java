// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteDatabase under R8's name o.w.a.f.a: plain
// stand-in around android.database.sqlite.SQLiteDatabase.
package o.w.a.f;

import android.database.sqlite.SQLiteDatabase;

public final class a implements o.w.a.b {
    /** The framework database; the generated code runs its DDL on it directly. */
    public final SQLiteDatabase f;

    a(SQLiteDatabase f) {
        this.f = f;
    }
}
