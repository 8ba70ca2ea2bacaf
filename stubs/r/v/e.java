// Stand-in for kotlin.text.StringsKt under R8's name r.v.e: hands on to kotlin-stdlib. The callers
// pass Kotlin default masks (bit i set: the i-th argument after the receiver takes its default).
package r.v;

import kotlin.text.StringsKt;

public final class e {
    private e() {
    }

    /** contains(other, ignoreCase = false). */
    public static boolean b(String text, String other, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** lastIndexOf(string, startIndex = lastIndex, ignoreCase = false). */
    public static int i(String text, String string, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = StringsKt.getLastIndex(text);
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.lastIndexOf(text, string, startIndex, ignoreCase);
    }
}
