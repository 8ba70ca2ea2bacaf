// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig under R8's name j.f.d.v.g:
// plain stand-in. There is no Remote Config backend here: fetches fail, nothing is ever activated,
// and values come from the defaults the app stores in f.
package j.f.d.v;

import android.content.Context;

import j.f.d.v.q.ConfigCacheClient;
import j.f.d.v.q.ConfigMetadataClient;
import j.f.d.v.q.k;
import j.f.d.v.q.m_2;

import java.util.concurrent.Executor;

public final class g {
    public final Context a;
    /** Executor of the config's own work: the main thread, so results arrive in order there. */
    public final Executor c;
    /** Fetched, activated and default configs; f is also h.e_2, where values are read. */
    public final ConfigCacheClient d;
    public final ConfigCacheClient e;
    public final ConfigCacheClient f;
    public final k g;
    public final m_2 h;
    public final ConfigMetadataClient i;

    g(Context context) {
        this.a = context;
        this.c = j.f.b.b.g.h.MAIN_THREAD;
        this.d = new ConfigCacheClient();
        this.e = new ConfigCacheClient();
        this.f = new ConfigCacheClient();
        this.i = new ConfigMetadataClient(context);
        this.g = new k(c, d, i);
        this.h = new m_2(c, e, f);
    }
}
