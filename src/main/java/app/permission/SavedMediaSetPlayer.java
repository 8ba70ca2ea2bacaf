/*
 * Single-argument callback whose c() casts its argument to j.f.b.b.a.l_2, throws on null, and
 * saves it in the SavedMediaActivity's interstitialHelper field, overwriting any previous value.
 */
package app.permission;

import com.lanvedor.status.saver.activities.SavedMediaActivity;

import kotlin.jvm.internal.Intrinsics;
import r.q.b.h;
import kotlin.Unit;

public final class SavedMediaSetPlayer extends h implements r.q.a.l_2 {
    public final SavedMediaActivity activity;

    @Override
    public Object c(Object obj) {
        j.f.b.b.a.l_2 helper = (j.f.b.b.a.l_2) obj;
        Intrinsics.checkNotNullParameter(helper, "it");
        activity.interstitialHelper = helper;
        return Unit.INSTANCE;
    }

    public SavedMediaSetPlayer(SavedMediaActivity act) {
        super(1);
        activity = act;
    }
}
