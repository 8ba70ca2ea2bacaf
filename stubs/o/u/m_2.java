// Stand-in for androidx.room.SharedSQLiteStatement under R8's name o.u.m_2: plain stand-in that
// compiles its statement through o.u.h and shares one instance between uses.
package o.u;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class m_2 {
    /** Whether the cached statement is taken. */
    public final AtomicBoolean a = new AtomicBoolean(false);
    /** The cached statement. */
    public volatile o.w.a.f.f c;
    private final h database;

    public m_2(h database) {
        this.database = database;
    }

    /** createQuery. */
    protected abstract String b();

    /** acquire: the cached statement when it is free, otherwise a new one. */
    public o.w.a.f.f a() {
        database.assertNotMainThread();
        if (a.compareAndSet(false, true)) {
            if (c == null) {
                c = database.d(b());
            }
            return c;
        }
        return database.d(b());
    }

    /** release. */
    protected void release(o.w.a.f.f statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
