package app.status.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.Preferences;
import app.ads.settings.dao.AdsDao;
import app.ads.settings.AdsRepository;
import app.ads.settings.MediaContext;

import r.q.a.l_2;
import r.q.b.g;
import r.q.b.h;
import r.q.b.j_2;

public final class ProvideRepository extends h implements l_2  {
    public final l.a.d.a.a scope;

    public ProvideRepository(l.a.d.a.a moduleScope) {
        super(1);
        this.scope = moduleScope;
    }

    @Override
    public Object c(Object o) {
        g.e((l.a.a.e.a) o, "it");

        // Builds a new AdsRepository per call. Lookups follow the constructor's parameter order:
        // MediaContext, Preferences, AdsDao, Context, FirebaseAnalytics, then the remote config
        // type. Each one must resolve from the scope.
        return new AdsRepository(
                (MediaContext) scope.f.b.c(new l.a.a.a.f("", j_2.a(MediaContext.class), null, l.a.a.e.b.f)),
                (Preferences) scope.f.b.c(new l.a.a.a.f("", j_2.a(Preferences.class), null, l.a.a.e.b.f)),
                (AdsDao) scope.f.b.c(new l.a.a.a.f("", j_2.a(AdsDao.class), null, l.a.a.e.b.f)),
                (Context) scope.f.b.c(new l.a.a.a.f("", j_2.a(Context.class), null, l.a.a.e.b.f)),
                (FirebaseAnalytics) scope.f.b.c(new l.a.a.a.f("", j_2.a(FirebaseAnalytics.class), null, l.a.a.e.b.f)),
                (j.f.d.v.g) scope.f.b.c(new l.a.a.a.f("", j_2.a(j.f.d.v.g.class), null, l.a.a.e.b.f))
        );
    }
}
