package gmsservice;

import android.os.IBinder;

import remote.ClientRef;

public final class RemoteClient extends com.google.android.gms.common.internal.a_2 implements ClientRef {
    public RemoteClient(IBinder binder) {
        super(new ServiceStub(binder));
    }
}
