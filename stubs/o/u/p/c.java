// Stand-in for androidx.room.util.StringUtil under R8's name o.u.p.c: plain stand-in.
package o.u.p;

public final class c {
    private c() {
    }

    /** appendPlaceholders: count 3 gives "?,?,?". */
    public static void a(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }
}
