// Stand-in for Google Play services' common client (GmsClient): holds the connected service.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public class GmsClient {
    public final IInterface service;

    public GmsClient(IInterface service) {
        this.service = service;
    }

    /**
     * Play services' getService throws when the client is not connected; this stub returns the
     * held service.
     */
    public IInterface getService() {
        return service;
    }
}
