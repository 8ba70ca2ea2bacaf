/*
 * Handles every button on the image preview screen with one class. The action number given at
 * construction picks the branch in onClick, and target is the PhotoPreview whose imagePath every
 * branch except back reads. Repost and share hand the file to other apps through a FileProvider
 * content uri. Download copies the file into a folder named after the app under external storage
 * and asks the media scanner to index it, so MediaStore queries such as SavedMediaActivity's can
 * find it. Delete removes the file and, on success, closes the screen.
 */
package com.lanvedor.status.saver.activities;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.permission.MediaScanTracer;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import statussaver.savevideos.savestory.saveimages.R;

// Click handler for the preview screen; the action picks the button: back, repost, share, download or delete.
public final class PhotoPreviewClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Held as Object and cast to PhotoPreview in each branch. A listener built with any other
     * target fails with ClassCastException on click.
     */
    public final Object target;

    public PhotoPreviewClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ((PhotoPreview) target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                // imagePath must be non-null here: new File(null) throws NullPointerException
                // before the chooser opens.
                Intent intent = new Intent("android.intent.action.SEND");
                // Repost sends a content uri from the app's FileProvider with read access, as share
                // does. setPackage limits the chooser to com.lanvedor.
                Uri uri = FileProvider.getUriForFile((PhotoPreview) target, "statussaver.savevideos.savestory.saveimages.provider",
                        new File(((PhotoPreview) target).imagePath));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("*/*");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setPackage("com.lanvedor");
                ((PhotoPreview) target).startActivity(Intent.createChooser(intent, "send"));
                return;
            }
            case 2: {
                PhotoPreview preview = (PhotoPreview) target;
                // With no path, the click does nothing.
                if (preview.imagePath != null) {
                    String imagePath = preview.imagePath;
                    Intrinsics.checkNotNull(imagePath);
                    Uri uri = FileProvider.getUriForFile(preview, "statussaver.savevideos.savestory.saveimages.provider",
                            new File(imagePath));
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("application/octet-stream");
                    intent.setType("*/*");
                    intent.addFlags(1);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    preview.startActivity(Intent.createChooser(intent, "check this out"));
                }
                return;
            }
            case 3: {
                PhotoPreview preview = (PhotoPreview) target;
                String imagePath = preview.imagePath;
                // checkNotNull throws when no path was passed, before any folder is created.
                Intrinsics.checkNotNull(imagePath);
                // The destination is <external storage root>/<app_name>, and mkdir creates only
                // that last level. SavedMediaActivity.onCreate creates the same folder.
                File folder = new File(Environment.getExternalStorageDirectory(), preview.getString(R.string.app_name));
                if (!folder.exists()) {
                    folder.mkdir();
                }
                File savedFile = null;
                try {
                    File sourceFile = new File(imagePath);
                    // File(parent, child) joins the two paths, so a source of /x/y/a.jpg is saved
                    // as <folder>/a.jpg. Only the file name is kept.
                    savedFile = new File(folder, "/" + sourceFile.getName());
                    // A file with the same name is never overwritten. The user sees "Already
                    // Exist", and the media scan below is skipped.
                    if (savedFile.exists()) {
                        Toast.makeText(preview, "Already Exist", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Copies with overwrite false and an 8192-byte buffer. A failure here is
                    // caught below and logged, and no "Saved" toast appears.
                    FilesKt.copyTo(sourceFile, savedFile, false, 8192);
                    Toast.makeText(preview, "Saved", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Log.e("checkSelectedEx", "posi " + e.toString());
                }
                Log.e("TAG", "Finished scanning " + (savedFile != null ? savedFile.getAbsoluteFile() : null));
                String absolutePath = savedFile != null ? savedFile.getAbsolutePath() : null;
                Intrinsics.checkNotNull(absolutePath);
                // Scanning the new path lets the media store index it. MediaScanTracer receives
                // the completion callback.
                MediaScannerConnection.scanFile(preview, new String[]{absolutePath}, null, new MediaScanTracer());
                return;
            }
            case 4: {
                PhotoPreview preview = (PhotoPreview) target;
                String imagePath = preview.imagePath;
                Intrinsics.checkNotNull(imagePath);
                File file = new File(imagePath);
                // Delete is only tried when the file exists. On success the screen closes through
                // the back dispatcher.
                if (file.exists() ? file.delete() : false) {
                    Toast.makeText(preview, "Image Deleted", Toast.LENGTH_SHORT).show();
                    preview.getOnBackPressedDispatcher().onBackPressed();
                } else {
                    // A missing file and a failed delete both show this message and leave the
                    // screen open.
                    Toast.makeText(preview, "unable to delete Image", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
                // Any action other than 0 to 4 throws NullPointerException.
                throw null;
        }
    }
}
