/*
 * Callback whose a() starts MediaPlayer for the StatusVideo screen's selectedPath under
 * "videoPath" with mediaSaved false, reading the path when it runs rather than when it is built.
 */
package app.permission;

import android.content.Intent;

import com.lanvedor.status.saver.activities.MediaPlayer;
import com.lanvedor.status.saver.activities.StatusVideo;

import r.q.a.a;
import r.q.b.h;
import kotlin.Unit;

public final class StatusVideoLaunchPlayer extends h implements a {
    public final StatusVideo video;

    @Override
    public Object a() {
        Intent intent = new Intent(video, MediaPlayer.class);
        intent.putExtra("videoPath", video.selectedPath);
        intent.putExtra("mediaSaved", false);
        video.startActivity(intent);
        return Unit.INSTANCE;
    }

    public StatusVideoLaunchPlayer(StatusVideo vd) {
        super(0);
        video = vd;
    }
}
