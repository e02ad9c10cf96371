/*
 * Binder proxy that sends a Parcel one-way when flags equals FLAG_ONEWAY, and otherwise
 * synchronously, waiting for a reply.
 */
package gmsclient;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy extends remote.BaseProxy {
    public final int flags;

    public BaseProxy(IBinder remote, String descriptor, int flags) {
        super(remote, descriptor);
        this.flags = flags;
    }

    public Parcel obtainData() {
        return obtainParcel();
    }

    public void transact(Parcel data, int code) {
        if (flags == IBinder.FLAG_ONEWAY) {
            transactOneway(data, code);
            return;
        }
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply.
            reply.readException();
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            // Both parcels are recycled even on failure, so data must not be reused after transact
            // returns.
            data.recycle();
            reply.recycle();
        }
    }
}
