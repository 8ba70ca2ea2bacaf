package app.callbacks;

/**
 * Callback that hands its implementer one integer mode value.
 */
public interface ValueListener {
    void setMode(int mode);
}
