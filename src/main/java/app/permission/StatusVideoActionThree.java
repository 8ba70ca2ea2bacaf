/*
 * Callback bound to a StatusVideo screen and an int code; a() shows the AdMob interstitial only
 * when the code is 3, ignores others, and returns Unit.INSTANCE.
 */
package app.permission;

import com.lanvedor.status.saver.activities.StatusVideo;

import r.q.a.a;
import r.q.b.h;
import kotlin.Unit;

public final class StatusVideoActionThree extends h implements a {
    public final StatusVideo video;
    public final int code;

    @Override
    public Object a() {
        if (code == 3) {
            StatusVideo.showAdmobInterstitial(video, code);
        }
        return Unit.INSTANCE;
    }

    public StatusVideoActionThree(StatusVideo vd, int i) {
        super(0);
        video = vd;
        code = i;
    }
}
