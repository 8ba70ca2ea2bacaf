package app.status.di;

import app.core.Preferences;
import app.ads.settings.AdsRepository;
import app.statussaver.dashboard.DashBoardViewModel;

import r.q.a.l_2;
import r.q.b.g;
import r.q.b.h;
import r.q.b.j_2;

public final class ProvideCombinedModel extends h implements l_2  {
    public final l.a.d.a.a scope;

    public ProvideCombinedModel(l.a.d.a.a moduleScope) {
        super(1);
        this.scope = moduleScope;
    }

    @Override
    public Object c(Object o) {
        g.e((l.a.a.e.a) o, "it");

        // Builds a new DashBoardViewModel on every call; Preferences and AdsRepository are
        // resolved from the module scope in constructor order.
        return new DashBoardViewModel((Preferences) scope.f.b.c(new l.a.a.a.f("", j_2.a(Preferences.class), null, l.a.a.e.b.f)),
                (AdsRepository) scope.f.b.c(new l.a.a.a.f("", j_2.a(AdsRepository.class), null, l.a.a.e.b.f)));
    }
}
