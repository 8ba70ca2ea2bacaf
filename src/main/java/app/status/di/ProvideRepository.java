/*
 * Assembles an AdsRepository from six values looked up by class in the stored scope: MediaContext,
 * Preferences, AdsDao, Context, FirebaseAnalytics and j.f.d.v.g. Every lookup uses the same call
 * with an empty string and l.a.a.e.b.f, so only the class key differs. Java evaluates the
 * arguments left to right, so MediaContext is resolved first and j.f.d.v.g last.
 */
package app.status.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.Preferences;
import app.ads.settings.dao.AdsDao;
import app.ads.settings.AdsRepository;
import app.ads.settings.MediaContext;

import r.q.a.l_2;
import kotlin.jvm.internal.Intrinsics;
import r.q.b.h;
import kotlin.jvm.internal.Reflection;

public final class ProvideRepository extends h implements l_2  {
    public final l.a.d.a.a scope;

    public ProvideRepository(l.a.d.a.a moduleScope) {
        super(1);
        this.scope = moduleScope;
    }

    @Override
    public Object c(Object o) {
        Intrinsics.checkNotNullParameter((l.a.a.e.a) o, "it");

        // Each result is cast to the type its constructor slot expects, so a wrong registration
        // shows up here as ClassCastException. The six slots must stay in this order to match the
        // AdsRepository constructor.
        return new AdsRepository(
                (MediaContext) scope.f.b.c(new l.a.a.a.f("", Reflection.getOrCreateKotlinClass(MediaContext.class), null, l.a.a.e.b.f)),
                (Preferences) scope.f.b.c(new l.a.a.a.f("", Reflection.getOrCreateKotlinClass(Preferences.class), null, l.a.a.e.b.f)),
                (AdsDao) scope.f.b.c(new l.a.a.a.f("", Reflection.getOrCreateKotlinClass(AdsDao.class), null, l.a.a.e.b.f)),
                (Context) scope.f.b.c(new l.a.a.a.f("", Reflection.getOrCreateKotlinClass(Context.class), null, l.a.a.e.b.f)),
                (FirebaseAnalytics) scope.f.b.c(new l.a.a.a.f("", Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, l.a.a.e.b.f)),
                (j.f.d.v.g) scope.f.b.c(new l.a.a.a.f("", Reflection.getOrCreateKotlinClass(j.f.d.v.g.class), null, l.a.a.e.b.f))
        );
    }
}
