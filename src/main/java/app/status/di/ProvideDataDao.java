/*
 * Resolves DataDb from the scope and returns its getMessageDao result. ModuleDefinitionsInit
 * registers that result as the AdsDao entry.
 */
package app.status.di;

import com.lanvedor.status.saver.database.DataDb;

import r.q.a.l_2;
import kotlin.jvm.internal.Intrinsics;
import r.q.b.h;
import kotlin.jvm.internal.Reflection;

public final class ProvideDataDao extends h implements l_2  {
    public final l.a.d.a.a scope;

    public ProvideDataDao(l.a.d.a.a moduleScope) {
        super(1);
        this.scope = moduleScope;
    }

    @Override
    public Object c(Object o) {
        Intrinsics.checkNotNullParameter((l.a.a.e.a) o, "it");

        // The cast throws ClassCastException if the scope returns something other than a DataDb.
        return ((DataDb) scope.f.b.c(new l.a.a.a.f("", Reflection.getOrCreateKotlinClass(DataDb.class), null, l.a.a.e.b.f))).getMessageDao();
    }
}
