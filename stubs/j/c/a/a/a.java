// Stand-in for R8's outline helper (com.android.tools.r8.GeneratedOutlineSupport, guess) under
// j.c.a.a.a: plain stand-in.
package j.c.a.a;

import android.database.Cursor;

public final class a {
    private a() {
    }

    public static String m(Integer column, Cursor cursor) {
        return cursor.getString(column.intValue());
    }

    public static String r(String first, String second) {
        return first + second;
    }
}
