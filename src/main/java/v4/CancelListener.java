/*
 * Single no-argument callback, onCanceled.
 */
package v4;

public interface CancelListener {
    void onCanceled();
}
