// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper under R8's name o.w.a.f.c:
// plain stand-in over android.database.sqlite.SQLiteOpenHelper.
package o.w.a.f;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class c implements o.w.a.c {
    private final OpenHelper helper;

    /** The file opens lazily, on the first getWritableDatabase(). */
    public c(Context context, String name, o.w.a.c.Callback callback) {
        helper = new OpenHelper(context, name, callback);
    }

    @Override
    public o.w.a.b getWritableDatabase() {
        return helper.wrap(helper.getWritableDatabase());
    }

    /** Forwards the framework's open steps to the callback, with one wrapper per SQLiteDatabase. */
    private static final class OpenHelper extends SQLiteOpenHelper {
        private final o.w.a.c.Callback callback;
        private a wrapped;

        OpenHelper(Context context, String name, o.w.a.c.Callback callback) {
            // The null error handler leaves corruption to the framework's default handler in this
            // stub, unlike androidx, which forwards it to the callback's onCorruption; onConfigure
            // is not forwarded either.
            super(context, name, null, callback.version);
            this.callback = callback;
        }

        synchronized a wrap(SQLiteDatabase db) {
            if (wrapped == null || wrapped.f != db) {
                wrapped = new a(db);
            }
            return wrapped;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.onCreate(wrap(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onUpgrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onDowngrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            callback.onOpen(wrap(db));
        }
    }
}
