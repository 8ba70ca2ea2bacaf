// Stand-in for androidx.room.EntityDeletionOrUpdateAdapter under R8's name o.u.b: plain stand-in
// over o.u.m_2.
package o.u;

public abstract class b<T> extends m_2 {
    public b(h database) {
        super(database);
    }

    /** bind. */
    protected abstract void d(o.w.a.f.f statement, T entity);

    /** handleMultiple: the total number of rows changed. */
    public final int e(Iterable<? extends T> entities) {
        o.w.a.f.f statement = a();
        try {
            int total = 0;
            for (T entity : entities) {
                d(statement, entity);
                total += statement.a();
            }
            return total;
        } finally {
            release(statement);
        }
    }
}
