// Stand-in for androidx.room.RoomDatabase (and its Builder, o.u.h.a) under R8's name o.u.h: plain
// stand-in over android.database.sqlite, running the generated DataDb_Impl and MessageDaoImpl.
package o.u;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.os.Looper;

import java.util.List;

public abstract class h {
    /** The open database, stored by the generated onOpen. */
    public volatile o.w.a.b a_4;
    /** The invalidation tracker that the generated e() makes. */
    public final g e;
    /** Callbacks registered on the builder; this builder takes none, so it stays null as in Room. */
    public List<Callback> h;

    private o.w.a.c openHelper;
    private boolean allowMainThreadQueries;

    public h() {
        e = e();
    }

    /** createOpenHelper. */
    public abstract o.w.a.c f(o.u.a configuration);

    /** createInvalidationTracker. */
    public abstract g e();

    void init(o.u.a configuration) {
        openHelper = f(configuration);
        allowMainThreadQueries = configuration.allowMainThreadQueries;
    }

    void assertNotMainThread() {
        if (!allowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since"
                    + " it may potentially lock the UI for a long period of time.");
        }
    }

    /** The framework database; the first call opens the file through the open helper. */
    private SQLiteDatabase sqlite() {
        return ((o.w.a.f.a) openHelper.getWritableDatabase()).f;
    }

    /** assertNotSuspendingTransaction: there are no coroutine transactions here, so nothing to check. */
    public void b() {
    }

    /** beginTransaction. */
    public void c() {
        assertNotMainThread();
        sqlite().beginTransaction();
    }

    /** setTransactionSuccessful. */
    public void l() {
        sqlite().setTransactionSuccessful();
    }

    /** endTransaction; when the outermost one ends, the tracker looks for committed writes. */
    public void g() {
        SQLiteDatabase db = sqlite();
        db.endTransaction();
        if (!db.inTransaction()) {
            e.refresh(db);
        }
    }

    /** compileStatement. */
    public o.w.a.f.f d(String sql) {
        assertNotMainThread();
        return new o.w.a.f.f(sqlite().compileStatement(sql));
    }

    /** internalInitInvalidationTracker, called from the generated onOpen. */
    public void i(o.w.a.b db) {
        e.init(((o.w.a.f.a) db).f);
    }

    /** query(SupportSQLiteQuery, CancellationSignal): runs the query with its bound values. */
    public Cursor query(j_2 query, CancellationSignal signal) {
        assertNotMainThread();
        return query.query(sqlite(), signal);
    }

    /** RoomDatabase.Callback; only onOpen is reached (the others were empty and R8 dropped them). */
    public interface Callback {
        void a(o.w.a.b db);
    }

    /** RoomDatabase.Builder. */
    public static class a<T extends h> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        /** allowMainThreadQueries. */
        public boolean h;

        public a(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** build(): makes the generated {@code <Database>_Impl}; the file opens on first use. */
        public T b() {
            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            if (klass == null) {
                throw new IllegalArgumentException("Must provide an abstract class that extends RoomDatabase");
            }
            o.u.a configuration = new o.u.a(new o.w.a.f.d(), context, name, h);
            T db = generatedImplementation();
            db.init(configuration);
            return db;
        }

        private T generatedImplementation() {
            String fullPackage = klass.getPackage().getName();
            String canonicalName = klass.getCanonicalName();
            String postPackageName = fullPackage.isEmpty()
                    ? canonicalName : canonicalName.substring(fullPackage.length() + 1);
            String implName = postPackageName.replace('.', '_') + "_Impl";
            String fullClassName = fullPackage.isEmpty() ? implName : fullPackage + "." + implName;
            try {
                return klass.cast(Class.forName(fullClassName).getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("cannot find implementation for " + canonicalName + ". "
                        + implName + " does not exist");
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Failed to create an instance of " + canonicalName, e);
            }
        }
    }
}
