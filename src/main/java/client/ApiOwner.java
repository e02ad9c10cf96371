/*
 * ConnectionOwner subtype that passes its ConnectionState straight to the parent.
 */
package client;

import connection.ConnectionOwner;
import connection.ConnectionState;

public class ApiOwner extends ConnectionOwner {
    public ApiOwner(ConnectionState state) {
        super(state);
    }
}
