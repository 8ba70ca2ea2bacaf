// Stand-in for com.google.firebase.remoteconfig.internal.ConfigFetchHandler under R8's name
// j.f.d.v.q.k: plain stand-in. There is no Remote Config backend to fetch from, so every fetch
// fails, as the real one does when the server cannot be reached.
package j.f.d.v.q;

import j.f.b.b.g.h;

import java.io.IOException;
import java.util.concurrent.Executor;

public final class k {
    /** Default minimum fetch interval: 12 hours, in seconds. */
    public static final long a_4 = 43200L;

    public final Executor e;
    /** The fetched configs. */
    public final ConfigCacheClient g;
    public final ConfigMetadataClient i;

    public k(Executor executor, ConfigCacheClient fetchedConfigs, ConfigMetadataClient metadata) {
        this.e = executor;
        this.g = fetchedConfigs;
        this.i = metadata;
    }

    /** fetchIfCacheExpiredAndNotThrottled: fails, having no server to ask. */
    h<f> fetch(h<f> cachedFetch, long minimumFetchIntervalInSeconds) {
        return h.forException(new IOException("Remote Config fetch failed: no Remote Config server in this build"));
    }
}
