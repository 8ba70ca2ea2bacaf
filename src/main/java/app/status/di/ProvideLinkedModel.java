/*
 * Returns a new MediaRecoveryViewModel on each call, built on the AdsRepository resolved from the
 * stored scope.
 */
package app.status.di;

import app.ads.settings.AdsRepository;
import app.deleted.media.MediaRecoveryViewModel;

import r.q.a.l_2;
import kotlin.jvm.internal.Intrinsics;
import r.q.b.h;
import kotlin.jvm.internal.Reflection;

public final class ProvideLinkedModel extends h implements l_2  {
    public final l.a.d.a.a scope;

    public ProvideLinkedModel(l.a.d.a.a moduleScope) {
        super(1);
        this.scope = moduleScope;
    }

    @Override
    public Object c(Object o) {
        Intrinsics.checkNotNullParameter((l.a.a.e.a) o, "it");

        // The lookup is keyed by the AdsRepository class; the cast throws ClassCastException if
        // the scope returns another type.
        return new MediaRecoveryViewModel((AdsRepository) scope.f.b.c(new l.a.a.a.f("", Reflection.getOrCreateKotlinClass(AdsRepository.class), null, l.a.a.e.b.f)));
    }
}
