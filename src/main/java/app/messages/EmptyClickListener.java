/*
 * A single shared click listener instance that ignores every click it receives.
 */
package app.messages;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener instance = new EmptyClickListener();
    @Override
    public final void onClick(View view) {
    }
}
