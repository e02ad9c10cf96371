/*
 * Keeps one ApiClient together with the last failure reported for it; report routes a code-0
 * status to resume and any other code to onConnectionFailed, which overwrites the previous
 * failure.
 */
package apiclient;

import status.ConnectionStatus;

public class ClientConnection implements callbacks.ConnectionFailureListener {
    public final api.ApiClient client;
    public ConnectionStatus failure;

    public ClientConnection(api.ApiClient client) {
        this.client = client;
    }

    public void resume() {
        if (!this.client.connected) {
            this.failure = null;
            this.client.connect();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionStatus failure) {
        this.failure = failure;
    }

    public void report(ConnectionStatus status) {
        if (status.code == 0) {
            // If the client is already connected, resume does nothing, so an earlier failure stays
            // stored.
            resume();
        } else {
            onConnectionFailed(status);
        }
    }
}
