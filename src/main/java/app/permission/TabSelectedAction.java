/*
 * Action bound to one tab index that, when run, calls StatusImages.showAdmobInterstitial only for
 * index 3.
 */
package app.permission;

import com.lanvedor.status.saver.activities.StatusImages;

import r.q.a.a;
import kotlin.Unit;

public final class TabSelectedAction extends r.q.b.h implements a {
    public final StatusImages $receiver;
    public final int $tabIndex;

    @Override // r.q.a.a
    public Object a() {
        int tabIndex = $tabIndex;
        // Every other index, including out-of-range ones, makes a() return Unit without side
        // effects.
        if (tabIndex == 3) {
            StatusImages.showAdmobInterstitial($receiver, tabIndex);
        }
        return Unit.INSTANCE;
    }

    public TabSelectedAction(StatusImages $receiver, int tabIndex) {
        super(0);
        this.$receiver = $receiver;
        this.$tabIndex = tabIndex;
    }
}
