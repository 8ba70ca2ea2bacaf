// Stand-in for the activate lambda of com.google.firebase.remoteconfig.FirebaseRemoteConfig under
// R8's name j.f.d.v.b: plain stand-in. Makes the fetched config the active one; false when nothing
// was fetched.
package j.f.d.v;

import j.f.b.b.g.SuccessContinuation;
import j.f.b.b.g.h;
import j.f.d.v.q.f;
import j.f.d.v.q.m_2;

public final class b implements SuccessContinuation<Void, Boolean> {
    private final g remoteConfig;

    public b(g remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public h<Boolean> then(Void unused) {
        f fetched = m_2.a(remoteConfig.d);
        if (fetched == null) {
            return h.forResult(false);
        }
        remoteConfig.e.c(fetched);
        return h.forResult(true);
    }
}
