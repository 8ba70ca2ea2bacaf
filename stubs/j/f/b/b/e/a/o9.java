// Stand-in for an internal class of Google Mobile Ads (the ad request builder's data) under R8's
// name j.f.b.b.e.a.o9: plain stand-in.
package j.f.b.b.e.a;

import java.util.HashSet;
import java.util.Set;

public final class o9 {
    /** Test device ids. */
    public final Set<String> d = new HashSet<>();

    public o9() {
    }
}
