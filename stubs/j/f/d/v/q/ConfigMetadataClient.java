// Stand-in for com.google.firebase.remoteconfig.internal.ConfigMetadataClient (its R8 name is not
// written by the project): plain stand-in over the config's SharedPreferences.
package j.f.d.v.q;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigMetadataClient {
    /** The fetch settings and metadata. */
    public final SharedPreferences c;

    public ConfigMetadataClient(Context context) {
        this.c = context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE);
    }

    public void setMinimumFetchInterval(long seconds) {
        c.edit().putLong("minimum_fetch_interval_in_seconds", seconds).apply();
    }
}
