/*
 * Callback that opens a viewer screen from a SavedMediaActivity's current state. a() reads the
 * activity's adShown flag when it runs: true starts MediaPlayer with pendingPath under
 * "videoPath", false starts PhotoPreview with pendingTitle under "imagePath".
 */
package app.permission;

import android.content.Intent;

import com.lanvedor.status.saver.activities.MediaPlayer;
import com.lanvedor.status.saver.activities.PhotoPreview;
import com.lanvedor.status.saver.activities.SavedMediaActivity;

import r.q.a.a;
import r.q.b.h;
import kotlin.Unit;

public final class SavedMediaOpenAlt extends h implements a {
    public final SavedMediaActivity activity;

    @Override
    public Object a() {
        Intent intent;
        String path;
        String key;
        if (activity.adShown) {
            intent = new Intent(activity, MediaPlayer.class);
            path = activity.pendingPath;
            key = "videoPath";
        } else {
            intent = new Intent(activity, PhotoPreview.class);
            path = activity.pendingTitle;
            key = "imagePath";
        }
        intent.putExtra(key, path);
        // Both branches set mediaSaved to true, while the StatusVideo player launchers pass false.
        intent.putExtra("mediaSaved", true);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    public SavedMediaOpenAlt(SavedMediaActivity act) {
        super(0);
        activity = act;
    }
}
