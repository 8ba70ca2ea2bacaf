/*
 * A single shared click listener that ignores clicks. MediaAdapter sets it on media tiles to
 * replace earlier handlers.
 */
package app.deleted.media;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
