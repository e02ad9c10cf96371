/*
 * Groups a StatusHolder and a StatusListener with a pending flag that starts false.
 */
package connection;

import api.StatusHolder;

public class ConnectionState {
    public boolean pending;
    public final StatusHolder statusHolder;
    public final StatusListener listener;

    public ConnectionState(StatusHolder statusHolder, StatusListener listener) {
        this.statusHolder = statusHolder;
        this.listener = listener;
    }
}
