// Stand-in for static helpers that R8 merged into o.h.b.f (Room's CursorUtil and Room.databaseBuilder,
// Preconditions.checkNotNull): plain stand-in; the builder is the Room stand-in under o.u.
package o.h.b;

import android.content.Context;
import android.database.Cursor;

public final class f {
    private f() {
    }

    /** CursorUtil.getColumnIndexOrThrow: also finds a column that the query named in backticks. */
    public static int V(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        return cursor.getColumnIndexOrThrow("`" + name + "`");
    }

    /** Room.databaseBuilder. */
    public static <T extends o.u.h> o.u.h.a<T> O(Context context, Class<T> klass, String name) {
        if (name == null || name.trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name."
                    + " If you are trying to create an in memory database, use Room"
                    + ".inMemoryDatabaseBuilder");
        }
        return new o.u.h.a<>(context, klass, name);
    }

    /** Preconditions.checkNotNull(reference, errorMessage). */
    public static <T> T q(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
