/*
 * Tracks whether a client is connected; connect clears any stored reason, and disconnect records
 * why, which may be null.
 */
package api;

public class ApiClient {
    public boolean connected;
    public String disconnectReason;

    public void connect() {
        this.connected = true;
        this.disconnectReason = null;
    }

    public void disconnect(String reason) {
        this.connected = false;
        this.disconnectReason = reason;
    }
}
