/*
 * Provider for Preferences that reuses the static Preferences.instance, creating it from a
 * ContextHolder context only while that field is null.
 */
package app.status.di;

import android.content.Context;

import app.core.ContextHolder;
import app.core.Preferences;

import r.q.a.l_2;
import kotlin.jvm.internal.Intrinsics;

public final class ProvideCacheSingleton extends r.q.b.h implements l_2  {
    public final l.a.d.a.a scope;

    public ProvideCacheSingleton(l.a.d.a.a moduleScope) {
        super(1);
        this.scope = moduleScope;
    }

    @Override
    public Object c(Object o) {
        Intrinsics.checkNotNullParameter((l.a.a.e.a) o, "it");

        Context context = ContextHolder.getContext(this.scope);

        // The assignment inside the conditional stores the new object for later calls. The Context
        // is still resolved even when the cached instance is returned.
        return Preferences.instance != null ? Preferences.instance : (Preferences.instance = new Preferences(context));
    }
}
