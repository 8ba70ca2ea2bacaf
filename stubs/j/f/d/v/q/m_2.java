// Stand-in for com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler under R8's name
// j.f.d.v.q.m_2: plain stand-in.
package j.f.d.v.q;

import j.f.b.b.b.k.b;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class m_2 {
    /** Listeners for activated values; nothing registers one in this app. */
    public final Set<b<String, f>> b = new HashSet<>();
    public final Executor c;
    /** Activated configs. */
    public final ConfigCacheClient d;
    /** Default configs. */
    public final ConfigCacheClient e_2;

    public m_2(Executor executor, ConfigCacheClient activatedConfigs, ConfigCacheClient defaultConfigs) {
        this.c = executor;
        this.d = activatedConfigs;
        this.e_2 = defaultConfigs;
    }

    /** getConfigsFromCache: the container the cache holds, or null. */
    public static f a(ConfigCacheClient cache) {
        return cache.current();
    }
}
