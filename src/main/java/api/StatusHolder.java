/*
 * Mutable slot for a ConnectionStatus that callers may replace at any time.
 */
package api;

public class StatusHolder {
    public ConnectionStatus status;

    public StatusHolder(ConnectionStatus status) {
        this.status = status;
    }
}
