// Stand-in for the setDefaults lambda of com.google.firebase.remoteconfig.FirebaseRemoteConfig
// under R8's name j.f.d.v.f: plain stand-in. The stored defaults become an empty Task<Void>.
package j.f.d.v;

import j.f.b.b.g.SuccessContinuation;
import j.f.b.b.g.h;

public final class f implements SuccessContinuation<j.f.d.v.q.f, Void> {
    public static final f a = new f();

    private f() {
    }

    @Override
    public h<Void> then(j.f.d.v.q.f stored) {
        return h.forResult(null);
    }
}
