/*
 * Immutable holder for one ClientConnection, kept in the field callbacks.
 */
package apiclient;

public final class FailureTask {
    public final ClientConnection callbacks;

    public FailureTask(ClientConnection callbacks) {
        this.callbacks = callbacks;
    }
}
