/*
 * Holds no state, so one shared instance serves the j.f.d.v.g entry. Each call creates a
 * FirebaseRemoteConfigData and returns what its init method gives back.
 */
package app.status.di;

import com.lanvedor.status.saver.data.FirebaseRemoteConfigData;

import r.q.a.l_2;
import kotlin.jvm.internal.Intrinsics;
import r.q.b.h;

public final class ProvideRemoteConfig extends h implements l_2  {
    public static final ProvideRemoteConfig instance = new ProvideRemoteConfig();

    public ProvideRemoteConfig() {
        super(1);
    }

    @Override
    public Object c(Object o) {
        Intrinsics.checkNotNullParameter((l.a.a.e.a) o, "it");

        return new FirebaseRemoteConfigData().init();
    }
}
