// Stand-in for Google Play services' common client (GmsClient): holds the connected service.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public class a_2 {
    public final IInterface service;

    public a_2(IInterface service) {
        this.service = service;
    }

    public IInterface q() {
        return service;
    }
}
