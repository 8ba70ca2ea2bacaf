// Stand-in for the permission helper (com.nabinbhandari.android.permissions.Permissions, guess)
// under R8's name j.g.a.a.b: plain stand-in that asks through PermissionsActivity.
package j.g.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class b {
    private b() {
    }

    /**
     * check(): calls handler.c() at once when every permission is held; otherwise asks for the
     * missing ones from PermissionsActivity, which reports to the handler. The rationale and
     * options are not shown (no rationale dialog).
     */
    public static void a(Context context, String[] permissions, String rationale, a options,
                         j.g.a.a.a handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.c();
            return;
        }
        PermissionsActivity.pending = handler;
        Intent intent = new Intent(context, PermissionsActivity.class)
                .putStringArrayListExtra(PermissionsActivity.EXTRA_PERMISSIONS, missing);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Permissions.Options. */
    public static final class a {
        /** Rationale dialog title (unused: no rationale dialog). */
        public String e;
    }
}
