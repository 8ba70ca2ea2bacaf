/*
 * A single shared long-click listener that does nothing and returns false, so the long press is
 * not reported as handled.
 */
package app.deleted.media;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {
    public static final NoOpLongClickListener instance = new NoOpLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
