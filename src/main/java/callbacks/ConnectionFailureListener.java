/*
 * Callback handed a status.ConnectionStatus when a connection fails; ClientConnection implements
 * it.
 */
package callbacks;

public interface ConnectionFailureListener {
    void onConnectionFailed(status.ConnectionStatus failure);
}
