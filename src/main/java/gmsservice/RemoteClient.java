/*
 * Wraps a raw IBinder in a ServiceStub and passes it to remote.ServiceClient.
 */
package gmsservice;

import android.os.IBinder;

public final class RemoteClient extends remote.ServiceClient {
    public RemoteClient(IBinder binder) {
        super(new ServiceStub(binder));
    }
}
