/*
 * Callback bound to a StatusVideo screen and an int code; a() shows the Facebook interstitial only
 * when the code is 2, ignores others, and returns Unit.INSTANCE.
 */
package app.permission;

import com.lanvedor.status.saver.activities.StatusVideo;

import r.q.a.a;
import r.q.b.h;
import kotlin.Unit;

public final class StatusVideoActionTwo extends h implements a {
    public final StatusVideo video;
    public final int code;

    @Override
    public Object a() {
        if (code == 2) {
            StatusVideo.showFacebookInterstitial(video, code);
        }
        return Unit.INSTANCE;
    }

    public StatusVideoActionTwo(StatusVideo vd, int i) {
        super(0);
        video = vd;
        code = i;
    }
}
