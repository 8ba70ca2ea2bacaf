/*
 * Shared scan-completion listener that ignores the scanned path and Uri; INSTANCE lets every
 * caller reuse one object.
 */
package app.permission;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class NoOpScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public static final NoOpScanListener2 INSTANCE = new NoOpScanListener2();

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
    }
}
