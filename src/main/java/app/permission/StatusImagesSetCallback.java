/*
 * Single-argument callback that casts its argument to j.f.b.b.a.l_2, rejects null through the null
 * check, and stores it as the StatusImages screen's bannerAd, replacing any earlier value.
 */
package app.permission;

import com.lanvedor.status.saver.activities.StatusImages;

import kotlin.jvm.internal.Intrinsics;
import r.q.b.h;
import kotlin.Unit;

public final class StatusImagesSetCallback extends h implements r.q.a.l_2 {
    public final StatusImages images;

    @Override
    public Object c(Object obj) {
        j.f.b.b.a.l_2 nativeAd = (j.f.b.b.a.l_2) obj;
        Intrinsics.checkNotNullParameter(nativeAd, "it");
        images.bannerAd = nativeAd;
        return Unit.INSTANCE;
    }

    public StatusImagesSetCallback(StatusImages imgs) {
        super(1);
        images = imgs;
    }
}
