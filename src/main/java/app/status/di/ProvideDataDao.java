package app.status.di;

import com.lanvedor.status.saver.database.DataDb;

import r.q.a.l_2;
import r.q.b.g;
import r.q.b.h;
import r.q.b.j_2;

public final class ProvideDataDao extends h implements l_2  {
    public final l.a.d.a.a scope;

    public ProvideDataDao(l.a.d.a.a moduleScope) {
        super(1);
        this.scope = moduleScope;
    }

    @Override
    public Object c(Object o) {
        g.e((l.a.a.e.a) o, "it");

        // Serves AdsDao by taking DataDb from the scope, so a DataDb definition must exist.
        return ((DataDb) scope.f.b.c(new l.a.a.a.f("", j_2.a(DataDb.class), null, l.a.a.e.b.f))).getMessageDao();
    }
}
