/*
 * Subclass of api.ConnectionStatus that only passes its status code through.
 */
package status;

public class ConnectionStatus extends api.ConnectionStatus {
    public ConnectionStatus(int code) {
        super(code);
    }
}
