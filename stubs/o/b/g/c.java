// Stand-in for androidx.appcompat.view.ContextThemeWrapper under R8's name o.b.g.c: hands on to
// the real appcompat class.
package o.b.g;

import android.content.Context;

public class c extends androidx.appcompat.view.ContextThemeWrapper {
    public c(Context base, int themeResId) {
        super(base, themeResId);
    }
}
