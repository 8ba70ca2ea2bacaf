/*
 * Scan-completion listener that rejects a null path or uri through its null checks, then logs
 * "Finished scanning" and the path at info level under "TAG".
 */
package app.permission;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class MediaScanLogger implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Log.i("TAG", "Finished scanning " + path);
    }
}
