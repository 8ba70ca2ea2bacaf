// Stand-in for the permission helper's handler (com.nabinbhandari.android.permissions.PermissionHandler,
// guess) under R8's name j.g.a.a.a: plain stand-in; j.g.a.a.b calls it.
package j.g.a.a;

import android.content.Context;

import java.util.ArrayList;

public abstract class a {
    /** Every permission is granted. */
    public abstract void c();

    /** Some permissions were refused earlier with "don't ask again"; true if handled. */
    public boolean a(Context context, ArrayList<String> blockedList) {
        return false;
    }

    /** Some permissions were refused. */
    public void b(Context context, ArrayList<String> deniedPermissions) {
    }

    /** Some permissions were refused with "don't ask again" just now. */
    public void d(Context context, ArrayList<String> justBlockedList, ArrayList<String> deniedPermissions) {
        b(context, deniedPermissions);
    }
}
