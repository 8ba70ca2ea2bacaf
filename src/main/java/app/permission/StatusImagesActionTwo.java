/*
 * Callback bound to a StatusImages screen and an int code; a() shows the Facebook interstitial
 * only when the code is 2, ignores other values, and returns Unit.INSTANCE.
 */
package app.permission;

import com.lanvedor.status.saver.activities.StatusImages;

import r.q.a.a;
import r.q.b.h;
import kotlin.Unit;

public final class StatusImagesActionTwo extends h implements a {
    public final StatusImages images;
    public final int code;

    @Override
    public Object a() {
        if (code == 2) {
            StatusImages.showFacebookInterstitial(images, code);
        }
        return Unit.INSTANCE;
    }

    public StatusImagesActionTwo(StatusImages imgs, int i) {
        super(0);
        images = imgs;
        code = i;
    }
}
