/*
 * Wraps a raw IBinder in a ServiceProxy and hands it to remote.ServiceClient.
 */
package gmsclient;

import android.os.IBinder;

public final class ServiceClient extends remote.ServiceClient {
    public ServiceClient(IBinder binder) {
        super(new ServiceProxy(binder));
    }
}
