// Stand-in for the listener-call lambda of
// com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler under R8's name j.f.d.v.q.l_2:
// plain stand-in.
package j.f.d.v.q;

import j.f.b.b.b.k.b;

public final class l_2 implements Runnable {
    private final b<String, f> listener;
    private final String key;
    private final f container;

    public l_2(b<String, f> listener, String key, f container) {
        this.listener = listener;
        this.key = key;
        this.container = container;
    }

    @Override
    public void run() {
        listener.accept(key, container);
    }
}
