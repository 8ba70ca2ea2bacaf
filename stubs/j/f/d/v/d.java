// Stand-in for the fetch-result lambda of com.google.firebase.remoteconfig.FirebaseRemoteConfig
// under R8's name j.f.d.v.d: plain stand-in. A fetch's result becomes an empty Task<Void>.
package j.f.d.v;

import j.f.b.b.g.SuccessContinuation;
import j.f.b.b.g.h;
import j.f.d.v.q.f;

public final class d implements SuccessContinuation<f, Void> {
    public static final d a = new d();

    private d() {
    }

    @Override
    public h<Void> then(f fetched) {
        return h.forResult(null);
    }
}
