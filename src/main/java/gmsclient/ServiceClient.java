package gmsclient;

import android.os.IBinder;

import remote.ClientRef;

public final class ServiceClient extends com.google.android.gms.common.internal.a_2 implements ClientRef {
    public ServiceClient(IBinder binder) {
        super(new ServiceProxy(binder));
    }
}
