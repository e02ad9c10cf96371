/*
 * Service request subclass that only hands its bundle to ServiceRequest.
 */
package requests;

import android.os.Bundle;

import rpc.ServiceRequest;

public final class ParcelableContent extends ServiceRequest {
    public ParcelableContent(Bundle data) {
        super(data);
    }
}
