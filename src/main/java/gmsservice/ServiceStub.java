/*
 * gmsclient.BaseProxy with its own descriptor and FLAG_ONEWAY, so its transact calls always take
 * the one-way path.
 */
package gmsservice;

import android.os.IBinder;

import gmsclient.BaseProxy;

public final class ServiceStub extends BaseProxy {
    public static final String DESCRIPTOR = "gmsservice.IPasskeyService";

    public ServiceStub(IBinder remote) {
        super(remote, DESCRIPTOR, IBinder.FLAG_ONEWAY);
    }
}
