/*
 * Pairs a cancel listener with a dedicated lock object that callers can synchronize on.
 */
package v4;

public final class CancelDispatcher {
    public final Object lock = new Object();
    public final CancelListener listener;

    public CancelDispatcher(CancelListener listener) {
        this.listener = listener;
    }
}
