/*
 * Carries a Bundle of extras for an ad request.
 */
package adnetwork;

import android.os.Bundle;

public final class RequestConfig {
    public final Bundle extras;

    public RequestConfig(Bundle extras) {
        this.extras = extras;
    }
}
