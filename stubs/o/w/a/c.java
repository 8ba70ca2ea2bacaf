// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper (and its Callback) under R8's name o.w.a.c:
// plain stand-in (part of the small Room/SQLite stand-in over android.database.sqlite).
package o.w.a;

public interface c {
    /** Opens the database on first use (running the callback) and returns it. */
    b getWritableDatabase();

    /** What the open helper calls while opening the file; RoomOpenHelper (o.u.i) is the one kind. */
    abstract class Callback {
        public final int version;

        protected Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(b db);

        public abstract void onUpgrade(b db, int oldVersion, int newVersion);

        public abstract void onDowngrade(b db, int oldVersion, int newVersion);

        public abstract void onOpen(b db);
    }
}
