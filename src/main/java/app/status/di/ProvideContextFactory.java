/*
 * Wraps the Context resolved from the stored scope in a new MediaContext each time c runs.
 */
package app.status.di;

import android.content.Context;

import app.ads.settings.MediaContext;

import r.q.a.l_2;
import kotlin.jvm.internal.Intrinsics;
import r.q.b.h;
import kotlin.jvm.internal.Reflection;

public final class ProvideContextFactory extends h implements l_2  {
    public final l.a.d.a.a scope;

    public ProvideContextFactory(l.a.d.a.a moduleScope) {
        super(1);
        this.scope = moduleScope;
    }

    @Override
    public Object c(Object o) {
        Intrinsics.checkNotNullParameter((l.a.a.e.a) o, "it");

        // Resolves Context by class through the scope rather than through ContextHolder.
        return new MediaContext((Context) scope.f.b.c(new l.a.a.a.f("", Reflection.getOrCreateKotlinClass(Context.class), null, l.a.a.e.b.f)));
    }
}
