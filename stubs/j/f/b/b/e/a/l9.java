// Stand-in for an internal class of Google Mobile Ads (a built ad request) under R8's name
// j.f.b.b.e.a.l9: plain stand-in.
package j.f.b.b.e.a;

import java.util.HashSet;
import java.util.Set;

public final class l9 {
    private final Set<String> testDevices;

    public l9(o9 builder) {
        this.testDevices = new HashSet<>(builder.d);
    }
}
