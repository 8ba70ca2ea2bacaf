package app.permission;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import r.q.b.g;

/**
 * Logs the path of each finished scan and changes nothing else.
 */
public final class MediaScanLogger implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        g.e(path, "path");
        g.e(uri, "uri");
        Log.i("TAG", "Finished scanning " + path);
    }
}
