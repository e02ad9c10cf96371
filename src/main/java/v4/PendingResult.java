/*
 * Holds an error that can be set once. trySetError returns true on the first call, and false
 * afterwards without changing anything.
 */
package v4;

public final class PendingResult {
    public Exception error;
    public boolean done;

    public synchronized boolean trySetError(Exception error) {
        if (this.done) {
            return false;
        }
        this.done = true;
        this.error = error;
        return true;
    }
}
