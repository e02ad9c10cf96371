/*
 * Bridges the v4 cancel callback to signal, since onCanceled just calls signal by default.
 */
package tasks;

public interface CancelListener extends v4.CancelListener {
    void signal();

    default void onCanceled() {
        signal();
    }
}
