/*
 * Immutable holder for one integer status code, fixed at construction.
 */
package api;

public class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
