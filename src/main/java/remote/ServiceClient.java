/*
 * Client whose base class receives a ServiceProxy wrapping the given binder; the protected
 * constructor lets subclasses pass another interface.
 */
package remote;

import android.os.IBinder;
import android.os.IInterface;

public class ServiceClient extends com.google.android.gms.common.internal.GmsClient implements ClientRef {

    public ServiceClient(IBinder binder) {
        super(new ServiceProxy(binder));
    }

    protected ServiceClient(IInterface proxy) {
        super(proxy);
    }
}
