/*
 * Binds BaseProxy to the fixed descriptor that outgoing parcels carry as their interface token.
 */
package remote;

import android.os.IBinder;

public class ServiceProxy extends BaseProxy {
    public static final String DESCRIPTOR = "remote.IRemoteService";

    public ServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
