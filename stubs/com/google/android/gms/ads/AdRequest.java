// Stand-in for the Google Mobile Ads SDK's AdRequest: holds the network extras that it is built with.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public final Bundle extras;

    public AdRequest(Bundle extras) {
        this.extras = extras;
    }
}
