/*
 * Carries out the video screen's button actions, chosen by the type number given at construction,
 * with host cast to MediaPlayer. Play/pause reads the host's isPlaying and calls its playback
 * methods. Share and repost hand the video out as a FileProvider content URI. Download copies the
 * file into a folder named after the app under external storage and then asks the media scanner to
 * index it. Delete removes the file and leaves the screen through the host's onBackPressed.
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

import app.permission.MediaScanLogger;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import statussaver.savevideos.savestory.saveimages.R;

public final class MediaPlayerClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; MediaPlayer passes the values 0 to 5.
     */
    public final int type;
    /**
     * Cast to MediaPlayer in each branch, so a host of any other class fails with
     * ClassCastException on click.
     */
    public final Object host;

    public MediaPlayerClickListener(final int type, final Object host) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type){
            case 0: {
                if (((MediaPlayer) this.host).isPlaying) {
                    ((MediaPlayer) this.host).pausePlayback();
                } else {
                    MediaPlayer.startPlayback((MediaPlayer) this.host);
                }

                break;
            }
            case 1: {
                if (((MediaPlayer) this.host).videoPath != null) {
                    // FileProvider.getUriForFile throws IllegalArgumentException if the file lies
                    // outside the paths configured for this provider authority.
                    Uri videoURI = FileProvider.getUriForFile(((MediaPlayer) this.host), "statussaver.savevideos.savestory.saveimages.provider", new File(((MediaPlayer) this.host).videoPath));
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("application/octet-stream");
                    share.setType("*/*");
                    // Lets the receiving app read the content URI without holding storage
                    // permission itself.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.putExtra(Intent.EXTRA_STREAM, videoURI);
                    ((MediaPlayer) this.host).startActivity(Intent.createChooser(share, "check this out"));
                    break;
                }
                break;
            }
            case 2: {
                if (((MediaPlayer) this.host).videoPath == null) break;
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                // As in share, the file goes out as a FileProvider content URI with read access,
                // and the chooser lists only activities in the package set below.
                Uri videoURI = FileProvider.getUriForFile(((MediaPlayer) this.host), "statussaver.savevideos.savestory.saveimages.provider", new File(((MediaPlayer) this.host).videoPath));
                whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                whatsappIntent.setType("*/*");
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
                whatsappIntent.setPackage("com.lanvedor");
                ((MediaPlayer) this.host).startActivity(Intent.createChooser(whatsappIntent, "send"));
                break;
            }
            case 3: {
                ((MediaPlayer) this.host).onBackPressed();
                break;
            }
            case 4: {
                String path = ((MediaPlayer) this.host).videoPath;
                // Throws NullPointerException when no path was passed in the intent.
                Intrinsics.checkNotNull(path);
                    Intrinsics.checkNotNullParameter(path, "filePath");
                    File file = null;
                    File stickersDir = new File(Environment.getExternalStorageDirectory(), ((MediaPlayer) this.host).getString(R.string.app_name));
                    boolean dirMissing = !stickersDir.exists();
                    if (dirMissing) {
                        // mkdir creates only this one folder directly under the external storage
                        // root.
                        stickersDir.mkdir();
                    }

                    try {
                        File sourceLocation = new File(path);
                        // The copy keeps the source file's name, so downloading the same file
                        // again is caught by exists(). The leading "/" still resolves under
                        // stickersDir.
                        file = new File(stickersDir, "/" + sourceLocation.getName());
                        boolean alreadyExists = file.exists();
                        if (alreadyExists) {
                            Toast.makeText(((MediaPlayer) this.host), "Already Exist", 0).show();
                            // break leaves the switch from inside the try, so an existing copy
                            // skips the scan below.
                            break;
                        }
                        // Copies with overwrite false and an 8192-byte buffer; it throws if the
                        // target already exists, and the catch below logs that.
                        FilesKt.copyTo(sourceLocation, file,false,8192);
                        Toast.makeText(((MediaPlayer) this.host), "Saved", 0).show();
                    } catch (Exception e) {
                        Log.e("checkSelectedEx","posi " + e.toString());
                    }

                    Log.e("TAG", "Finished scanning " + (file != null ? file.getAbsoluteFile() : null));
                    // Runs after a successful copy and also after a caught exception.
                    // MediaScanLogger receives the scan callback.
                    MediaScannerConnection.scanFile(((MediaPlayer) this.host), new String[]{file != null ? file.getAbsolutePath() : null}, null, new MediaScanLogger());

                break;

            }
            case 5: {
                Intrinsics.checkNotNullParameter(((MediaPlayer) this.host), "$this$delete_VideoFile");
                String path = ((MediaPlayer) this.host).videoPath;
                Intrinsics.checkNotNull(path);

                    File file = new File(path);
                    boolean fileExists = file.exists();
                    // Deletion is tried only on a file that exists. A missing file and a failed
                    // delete both show the failure toast. On success, onBackPressed pauses the
                    // player before leaving.
                    if ((fileExists ? file.delete() : false)) {
                        Toast.makeText(((MediaPlayer)this.host), "Video Deleted", 0).show();
                        ((MediaPlayer) this.host).onBackPressed();
                    } else {
                        Toast.makeText(((MediaPlayer)this.host), "unable to delete Video", 0).show();
                    }
                break;
            }
            default:
                // throw null raises a NullPointerException for any type outside 0 to 5.
                throw null;
        }
    }
}
