/*
 * Provider for FirebaseAnalytics. c gets a Context from the stored scope through ContextHolder and
 * returns FirebaseAnalytics.getInstance for it, which gives back the same instance within a
 * process.
 */
package app.status.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.ContextHolder;

import r.q.a.l_2;
import kotlin.jvm.internal.Intrinsics;
import r.q.b.h;

public final class ProvideAnalytics extends h implements l_2  {
    public final l.a.d.a.a scope;

    public ProvideAnalytics(l.a.d.a.a moduleScope) {
        super(1);
        this.scope = moduleScope;
    }

    @Override
    public Object c(Object o) {
        // The argument is only null-checked; a non-l.a.a.e.a value fails the cast.
        Intrinsics.checkNotNullParameter((l.a.a.e.a) o, "it");

        Context context = ContextHolder.getContext(scope);

        return FirebaseAnalytics.getInstance(context);
    }
}
