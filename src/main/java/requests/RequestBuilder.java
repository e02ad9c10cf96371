/*
 * Builds a new AdRequest from the given extras bundle on every call.
 */
package requests;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

public class RequestBuilder {
    public AdRequest build(Bundle extras) {
        return new AdRequest(extras);
    }
}
