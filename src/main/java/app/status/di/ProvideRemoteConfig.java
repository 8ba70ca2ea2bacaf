package app.status.di;

import com.lanvedor.status.saver.data.FirebaseRemoteConfigData;

import r.q.a.l_2;
import r.q.b.g;
import r.q.b.h;

public final class ProvideRemoteConfig extends h implements l_2  {
    /**
     * Holds no scope, so this one shared instance serves every module.
     */
    public static final ProvideRemoteConfig instance = new ProvideRemoteConfig();

    public ProvideRemoteConfig() {
        super(1);
    }

    @Override
    public Object c(Object o) {
        g.e((l.a.a.e.a) o, "it");

        return new FirebaseRemoteConfigData().init();
    }
}
