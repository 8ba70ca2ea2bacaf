/*
 * Completion callback for media scans that ignores every finished path and URI.
 */
package app.deleted.media

import android.media.MediaScannerConnection
import android.net.Uri

object MediaScanListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {

    }
}
