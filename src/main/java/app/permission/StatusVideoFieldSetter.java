/*
 * Single-argument callback that casts its argument to j.f.b.b.a.l_2, throws on null, and saves it
 * as the StatusVideo screen's bannerAd, overwriting the value already held there.
 */
package app.permission;

import com.lanvedor.status.saver.activities.StatusVideo;

import kotlin.jvm.internal.Intrinsics;
import r.q.b.h;
import kotlin.Unit;

public final class StatusVideoFieldSetter extends h implements r.q.a.l_2 {
    public final StatusVideo video;

    @Override
    public Object c(Object obj) {
        j.f.b.b.a.l_2 nativeAd = (j.f.b.b.a.l_2) obj;
        Intrinsics.checkNotNullParameter(nativeAd, "it");
        video.bannerAd = nativeAd;
        return Unit.INSTANCE;
    }

    public StatusVideoFieldSetter(StatusVideo vd) {
        super(1);
        video = vd;
    }
}
