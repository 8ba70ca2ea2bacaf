// Stand-in for androidx.room.DatabaseConfiguration under R8's name o.u.a: plain stand-in (part of
// the small Room stand-in over android.database.sqlite).
package o.u;

import android.content.Context;

public class a {
    /** The open-helper factory. */
    public final o.w.a.f.d a;
    public final Context b;
    /** The database file name. */
    public final String c;
    final boolean allowMainThreadQueries;

    a(o.w.a.f.d factory, Context context, String name, boolean allowMainThreadQueries) {
        this.a = factory;
        this.b = context;
        this.c = name;
        this.allowMainThreadQueries = allowMainThreadQueries;
    }
}
