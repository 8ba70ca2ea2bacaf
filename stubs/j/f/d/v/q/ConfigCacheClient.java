// Stand-in for com.google.firebase.remoteconfig.internal.ConfigCacheClient (its R8 name is not
// written by the project): plain stand-in, an in-memory cache of one config container.
package j.f.d.v.q;

import j.f.b.b.g.h;

public final class ConfigCacheClient {
    private f container;

    public ConfigCacheClient() {
    }

    /** get: a completed task with the stored container (null when empty). */
    public synchronized h<f> b() {
        return h.forResult(container);
    }

    /** put: stores at once; the task completes with the container. */
    public synchronized h<f> c(f newContainer) {
        container = newContainer;
        return h.forResult(newContainer);
    }

    synchronized f current() {
        return container;
    }
}
