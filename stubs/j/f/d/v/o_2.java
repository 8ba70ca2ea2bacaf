// Stand-in for com.google.firebase.remoteconfig.RemoteConfigComponent under R8's name j.f.d.v.o_2:
// plain stand-in.
package j.f.d.v;

import android.content.Context;

public final class o_2 {
    private final g defaultConfig;

    public o_2(Context context) {
        this.defaultConfig = new g(context);
    }

    /** getDefault: the same FirebaseRemoteConfig every time. */
    public g c() {
        return defaultConfig;
    }
}
