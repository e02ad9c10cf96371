/*
 * Proxy bound to its fixed descriptor with FLAG_ONEWAY, so transact never waits for a reply.
 */
package gmsclient;

import android.os.IBinder;

public final class ServiceProxy extends BaseProxy {
    public static final String DESCRIPTOR = "gmsclient.ICredentialService";

    public ServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR, IBinder.FLAG_ONEWAY);
    }
}
