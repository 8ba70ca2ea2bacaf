/*
 * Handles the callbacks of a permission request started from Dashboard. In c, it creates a folder
 * named after the app in external storage if the folder is missing, logs the event, and opens the
 * screen that actionType picks. The three other overrides each show a short toast listing the
 * permissions they are given. a always returns false after its toast.
 */
package app.permission

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.widget.Toast
import com.lanvedor.status.saver.activities.Dashboard
import com.lanvedor.status.saver.activities.SavedMediaActivity
import com.lanvedor.status.saver.activities.StatusImages
import com.lanvedor.status.saver.activities.StatusVideo
import com.lanvedor.status.saver.activities.messages.DashBoardActivity
import j.g.a.a.a
import java.io.File
import java.util.Arrays
import statussaver.savevideos.savestory.saveimages.R
import timber.log.Timber

class PermissionResultHandler(private val dashboard: Dashboard, private val actionType: Int) : a() {
    // Called once the permissions are granted
    override fun c() {
        val file = File(Environment.getExternalStorageDirectory(), dashboard.getString(R.string.app_name))
        // The result of mkdir is ignored, so a failure to create the folder does not stop the
        // navigation below.
        if (!file.exists()) file.mkdir()
        Timber.tag("Permission Granted").e("user-grantedPermion")
        // Values 1 to 4 open status images, status videos, saved media or message recovery. Any
        // other value opens nothing once the folder step is done.
        when(actionType){
            1->{
                Timber.tag("Status_Images").e("user-statusImages")
                dashboard.startActivity(Intent(
                    dashboard,
                    StatusImages::class.java
                ))
            }
            2->{
                Timber.tag("Status_Video").e("user-statusVideos")
                dashboard.startActivity(Intent(
                    dashboard,
                    StatusVideo::class.java
                ))
            }
            3->{
                Timber.tag("Saved_Media").e("user-savedMedia")
                dashboard.startActivity(Intent(
                    dashboard,
                    SavedMediaActivity::class.java
                ))
            }
            4->{
                Timber.tag("Messages_Recovery").e("user-messageRecovery")
                dashboard.startActivity(Intent(
                    dashboard,
                    DashBoardActivity::class.java
                ))
            }
        }
    }

    // Permissions blocked
    override fun a(context: Context, blockedList: ArrayList<String>): Boolean {
        Toast.makeText(context, "permission blocked:\n" + Arrays.toString(blockedList.toTypedArray()), Toast.LENGTH_SHORT).show()
        return false
    }

    // Permissions denied
    override fun b(context: Context, deniedPermissions: ArrayList<String>) {
        Toast.makeText(context, "permission Denied:\n" + Arrays.toString(deniedPermissions.toTypedArray()), Toast.LENGTH_SHORT).show()
    }

    // Permissions just blocked
    override fun d(context: Context, justBlockedList: ArrayList<String>, deniedPermissions: ArrayList<String>) {
        Toast.makeText(context, "permission just blocked:\n" + Arrays.toString(justBlockedList.toTypedArray()), Toast.LENGTH_SHORT).show()
    }

}
