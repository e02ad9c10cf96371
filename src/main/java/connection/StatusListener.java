/*
 * Callback receiving an api.ConnectionStatus and an int source value.
 */
package connection;

import api.ConnectionStatus;

public interface StatusListener {
    void onStatus(ConnectionStatus status, int source);
}
