// Stand-in for androidx.room.EntityInsertionAdapter under R8's name o.u.c: plain stand-in over
// o.u.m_2.
package o.u;

public abstract class c<T> extends m_2 {
    public c(h database) {
        super(database);
    }

    /** bind. */
    protected abstract void d(o.w.a.f.f statement, T entity);

    /** insert(entity). */
    public final void e(T entity) {
        o.w.a.f.f statement = a();
        try {
            d(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    /** insert(entities). */
    public final void f(T[] entities) {
        o.w.a.f.f statement = a();
        try {
            for (T entity : entities) {
                d(statement, entity);
                statement.executeInsert();
            }
        } finally {
            release(statement);
        }
    }
}
