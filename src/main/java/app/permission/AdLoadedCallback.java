/*
 * Callback that receives a loaded InterstitialAd and stores it on the StatusImages screen,
 * overwriting any ad stored there before.
 */
package app.permission;

import com.facebook.ads.InterstitialAd;
import com.lanvedor.status.saver.activities.StatusImages;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AdLoadedCallback extends r.q.b.h implements r.q.a.l_2 {
    public final StatusImages $receiver;

    @Override // r.q.a.l_2
    public Object c(Object obj) {
        // An argument of another type fails this cast, and a null one is rejected on the next
        // line.
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        Intrinsics.checkNotNullParameter(interstitialAd, "it");
        $receiver.interstitialAd = interstitialAd;
        return Unit.INSTANCE;
    }

    public AdLoadedCallback(StatusImages $receiver) {
        super(1);
        this.$receiver = $receiver;
    }
}
