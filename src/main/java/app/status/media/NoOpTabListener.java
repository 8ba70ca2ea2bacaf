/*
 * Implements ValueListener with an empty setMode, so every mode change is ignored.
 */
package app.status.media;

import app.callbacks.ValueListener;

public final class NoOpTabListener implements ValueListener {
    @Override
    public void setMode(int mode) {

    }
}
