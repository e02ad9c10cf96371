/*
 * Binder that completes a task source when a transaction with its own code arrives. The first data
 * int is a status: 0 sets a null result, and any other value sets a RemoteException naming it, so
 * status 8 gives "status 8". Other codes go to Binder's default handling.
 */
package remote;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import tasks.TaskSource;

public class ResultBinder extends Binder {
    public final int code;
    public final TaskSource source;

    public ResultBinder(int code, TaskSource source) {
        this.code = code;
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != this.code) {
            return super.onTransact(code, data, reply, flags);
        }
        int status = data.readInt();
        if (status == 0) {
            source.setResult(null);
        } else {
            source.setException(new RemoteException("status " + status));
        }
        return true;
    }
}
