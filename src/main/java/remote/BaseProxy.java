/*
 * Client side of a binder interface. obtainParcel starts a pooled parcel headed by the
 * descriptor's interface token, and transactOneway sends it with FLAG_ONEWAY and no reply parcel,
 * so it returns without waiting.
 */
package remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public void transactOneway(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // The checked RemoteException is rethrown unchecked, and finally recycles data on both
            // paths, so callers must not reuse it.
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
        }
    }
}
