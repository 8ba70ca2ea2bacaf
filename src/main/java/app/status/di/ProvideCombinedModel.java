/*
 * Builds a new DashBoardViewModel on each call. It resolves Preferences and AdsRepository from the
 * stored scope through scope.f.b.c, keyed by Kotlin class.
 */
package app.status.di;

import app.core.Preferences;
import app.ads.settings.AdsRepository;
import app.statussaver.dashboard.DashBoardViewModel;

import r.q.a.l_2;
import kotlin.jvm.internal.Intrinsics;
import r.q.b.h;
import kotlin.jvm.internal.Reflection;

public final class ProvideCombinedModel extends h implements l_2  {
    public final l.a.d.a.a scope;

    public ProvideCombinedModel(l.a.d.a.a moduleScope) {
        super(1);
        this.scope = moduleScope;
    }

    @Override
    public Object c(Object o) {
        Intrinsics.checkNotNullParameter((l.a.a.e.a) o, "it");

        // Arguments are resolved left to right, Preferences first. Each cast throws
        // ClassCastException if the scope hands back another type.
        return new DashBoardViewModel((Preferences) scope.f.b.c(new l.a.a.a.f("", Reflection.getOrCreateKotlinClass(Preferences.class), null, l.a.a.e.b.f)),
                (AdsRepository) scope.f.b.c(new l.a.a.a.f("", Reflection.getOrCreateKotlinClass(AdsRepository.class), null, l.a.a.e.b.f)));
    }
}
