// Stand-in for the fetch continuation lambda of
// com.google.firebase.remoteconfig.internal.ConfigFetchHandler under R8's name j.f.d.v.q.g:
// plain stand-in.
package j.f.d.v.q;

import j.f.b.b.g.Continuation;
import j.f.b.b.g.h;

public final class g implements Continuation<f, h<f>> {
    private final k fetchHandler;
    private final long minimumFetchIntervalInSeconds;

    public g(k fetchHandler, long minimumFetchIntervalInSeconds) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public h<f> then(h<f> cachedFetch) {
        return fetchHandler.fetch(cachedFetch, minimumFetchIntervalInSeconds);
    }
}
