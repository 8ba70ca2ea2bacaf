// Stand-in for the permission helper's own activity (declared in the manifest): plain stand-in.
// It asks for the permissions that j.g.a.a.b found missing and reports to the pending handler.
package j.g.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

public final class PermissionsActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 1;
    /** Permissions asked before, so a silent refusal of one of them reads as blocked. */
    private static final String ASKED_PREFS = "j.g.a.a.asked";

    /** The handler waiting for the answer (set by j.g.a.a.b). */
    static a pending;
    /** Permissions for which a rationale was due before this request. */
    private static ArrayList<String> rationaleBefore = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the request is still running; its answer comes to this instance.
        if (savedInstanceState != null) {
            return;
        }
        ArrayList<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        rationaleBefore = new ArrayList<>();
        for (String permission : permissions) {
            if (shouldShowRequestPermissionRationale(permission)) {
                rationaleBefore.add(permission);
            }
        }
        requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * A refused permission is "just blocked" when a rationale was due before the request and not
     * after it (the user chose "don't ask again"), "blocked" when no rationale was due either time
     * and it was asked before (the system refused without asking), and "denied" otherwise.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SharedPreferences asked = getSharedPreferences(ASKED_PREFS, Context.MODE_PRIVATE);
        ArrayList<String> denied = new ArrayList<>();
        ArrayList<String> blocked = new ArrayList<>();
        ArrayList<String> justBlocked = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            denied.add(permission);
            if (!shouldShowRequestPermissionRationale(permission)) {
                if (rationaleBefore.contains(permission)) {
                    justBlocked.add(permission);
                } else if (asked.getBoolean(permission, false)) {
                    blocked.add(permission);
                }
            }
            asked.edit().putBoolean(permission, true).apply();
        }
        // An interrupted request brings empty arrays: everything asked for counts as denied.
        if (permissions.length == 0) {
            denied.addAll(getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS));
        }

        a handler = pending;
        pending = null;
        finish();
        if (!justBlocked.isEmpty()) {
            handler.d(this, justBlocked, denied);
        } else if (!blocked.isEmpty()) {
            handler.a(this, blocked);
        } else if (!denied.isEmpty()) {
            handler.b(this, denied);
        } else {
            handler.c();
        }
    }
}
