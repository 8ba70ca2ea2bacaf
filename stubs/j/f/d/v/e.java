// Stand-in for the setConfigSettings lambda of com.google.firebase.remoteconfig.FirebaseRemoteConfig
// under R8's name j.f.d.v.e: plain stand-in. Stores the settings in the config's metadata.
package j.f.d.v;

import java.util.concurrent.Callable;

public final class e implements Callable<Void> {
    private final g remoteConfig;
    private final l_2 settings;

    public e(g remoteConfig, l_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.i.setMinimumFetchInterval(settings.minimumFetchIntervalInSeconds);
        return null;
    }
}
