// Stand-in for com.google.firebase.remoteconfig.internal.ConfigContainer under R8's name
// j.f.d.v.q.f: plain stand-in.
package j.f.d.v.q;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public final class f {
    /** The fetch time of defaults: the epoch. */
    public static final Date a = new Date(0L);

    /** The parameters, key to value. */
    public final JSONObject c;

    public f(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata) {
        this.c = configs;
    }
}
