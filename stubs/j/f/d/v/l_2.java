// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (with its Builder as
// l_2.b) under R8's name j.f.d.v.l_2: plain stand-in.
package j.f.d.v;

public final class l_2 {
    final long minimumFetchIntervalInSeconds;

    /** The second parameter is R8's constructor-access marker; it is not read. */
    public l_2(b builder, Object unused) {
        this.minimumFetchIntervalInSeconds = builder.a;
    }

    /** FirebaseRemoteConfigSettings.Builder; a = minimum fetch interval in seconds. */
    public static final class b {
        public long a = j.f.d.v.q.k.a_4;

        public b() {
        }
    }
}
