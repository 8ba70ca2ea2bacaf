/*
 * Callback bound to a SavedMediaActivity and an int code; a() loads the Facebook saved-media ad
 * only when the code is 2, skips every other value, and returns Unit.INSTANCE either way.
 */
package app.permission;

import com.lanvedor.status.saver.activities.SavedMediaActivity;

import r.q.a.a;
import r.q.b.h;
import kotlin.Unit;

public final class SavedMediaActionTwo extends h implements a {
    public final SavedMediaActivity activity;
    public final int code;

    @Override
    public Object a() {
        if (code == 2) {
            SavedMediaActivity.loadFacebookSavedMediaAd(activity, code);
        }
        return Unit.INSTANCE;
    }

    public SavedMediaActionTwo(SavedMediaActivity act, int i) {
        super(0);
        activity = act;
        code = i;
    }
}
