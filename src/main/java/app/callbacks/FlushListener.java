/*
 * Single-method callback asking its implementer to flush, with no arguments.
 */
package app.callbacks;

/**
 * Callback contract for media control: reset, start, stop and a readiness check.
 */
public interface FlushListener {
    void flush();
}
