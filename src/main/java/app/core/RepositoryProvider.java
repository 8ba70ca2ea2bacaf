/*
 * Supplies an AdsRepository on demand. a() takes the container from the stored component, passes
 * it a key built from the AdsRepository class and returns the result. The constructor keeps only
 * the component argument.
 */
package app.core;

import l.a.a.a.f;

import r.q.b.h;
import kotlin.jvm.internal.Reflection;

import app.ads.settings.AdsRepository;

public final class RepositoryProvider extends h implements r.q.a.a {

    public final l.a.g.a koin;

    @Override
    public final Object a() {
        l.a.a.c koinInstance = this.koin.g();
        return koinInstance.b.c(new f("", Reflection.getOrCreateKotlinClass(AdsRepository.class), null, l.a.a.e.b.f));
    }

    public RepositoryProvider(l.a.g.a component, String name, l.a.a.h.a qualifier, r.q.a.a parameters) {
        super(0);
        this.koin = component;
    }
}
