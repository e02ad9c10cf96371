/*
 * Immutable wrapper around a single untyped connection reference.
 */
package ads.bridge;

public final class ConnectionRef {
    public final Object connection;

    public ConnectionRef(Object connection) {
        this.connection = connection;
    }
}
