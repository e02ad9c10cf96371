/*
 * Binder proxy for a credential service, passing binder, descriptor and code to BaseProxy.
 */
package credentials;

import android.os.IBinder;

import gmsclient.BaseProxy;

public final class CredentialServiceProxy extends BaseProxy {

    public CredentialServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
