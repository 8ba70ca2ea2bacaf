/*
 * Declares a callback interface with four no-argument operations: reset, a boolean readiness
 * check, start and stop.
 */
package app.callbacks;

public interface MediaActionListener {
    void reset();

    boolean isReady();

    void start();

    void stop();
}
