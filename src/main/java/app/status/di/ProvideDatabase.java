/*
 * Builds the DataDb that ModuleDefinitionsInit registers as Single, stored in the file
 * messagerecoveryapp.db. The Context comes from the stored scope through ContextHolder.
 */
package app.status.di;

import android.content.Context;

import app.core.ContextHolder;

import com.lanvedor.status.saver.database.DataDb;

import r.q.a.l_2;
import kotlin.jvm.internal.Intrinsics;
import r.q.b.h;

public final class ProvideDatabase extends h implements l_2  {
    public final l.a.d.a.a scope;

    public ProvideDatabase(l.a.d.a.a moduleScope) {
        super(1);
        this.scope = moduleScope;
    }

    @Override
    public Object c(Object obj) {
        Intrinsics.checkNotNullParameter((l.a.a.e.a) obj, "it");

        Context context = ContextHolder.getContext(scope);

        Intrinsics.checkNotNullParameter(context, "context");
        // Passes the context, the DataDb class and the file name, then sets the builder's h flag
        // to true. Only then does b() build.
        o.u.h.a builder = o.h.b.f.O(context, DataDb.class, "messagerecoveryapp.db");
        builder.h = true;
        o.u.h build = builder.b();
        Intrinsics.checkNotNullExpressionValue(build, "Room.databaseBuilder(\n  \u2026(MIGRATION_1_2)*/.build()");
        // The built object is cast to DataDb, which throws ClassCastException if it is another
        // type.
        return (DataDb) build;
    }
}
