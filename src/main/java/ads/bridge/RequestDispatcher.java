/*
 * Receives connection failures and moves their delivery onto the API manager's handler, which then
 * hands each failure to the client connection registered under key. The fields are plain Objects
 * cast at use, so by the time a failure arrives, manager must hold an ApiManager and key a
 * ClientKey, or a ClassCastException follows. The Settings constructor fills key with a
 * NavigationStack and the three other fields with empty HashSets.
 */
package ads.bridge;

import java.util.HashSet;

public final class RequestDispatcher implements callbacks.ConnectionFailureListener {
    public boolean enabled;
    public Object owner;
    public Object key;
    public Object entries;
    public Object extras;
    public Object manager;

    public RequestDispatcher(Settings settings) {
        this.owner = settings;
        this.key = new NavigationStack();
        this.entries = new HashSet<>();
        this.extras = new HashSet<>();
        this.manager = new HashSet<>();
    }

    @Override
    public void onConnectionFailed(status.ConnectionStatus failure) {
        apiclient.ApiManager apiManager = (apiclient.ApiManager) this.manager;
        // Posting a FailureDeliveryTask with code 13 makes delivery run on the manager's handler
        // instead of the caller's thread.
        apiManager.handler.post(new FailureDeliveryTask(13, this, failure));
    }

    public void deliver(status.ConnectionStatus failure) {
        // If no connection is registered under the key, the failure is dropped.
        apiclient.ClientConnection connection = (apiclient.ClientConnection) ((apiclient.ApiManager) this.manager).connections.get((apiclient.ClientKey) this.key);
        if (connection != null) {
            connection.onConnectionFailed(failure);
        }
    }

    public RequestDispatcher() {
    }
}
