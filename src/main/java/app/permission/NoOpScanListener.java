/*
 * Scan-completion listener whose callback ignores both arguments; INSTANCE is one shared copy to
 * pass where no reaction is wanted.
 */
package app.permission;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final NoOpScanListener INSTANCE = new NoOpScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
