/*
 * Base class that keeps one ConnectionState, fixed at construction.
 */
package connection;

public class ConnectionOwner {
    public final ConnectionState state;

    public ConnectionOwner(ConnectionState state) {
        this.state = state;
    }
}
