/*
 * Immutable set of inputs for one initialization: the SDK instance, an Android context and an
 * enabled flag.
 */
package ads.bridge;

import android.content.Context;

public final class InitRequest {
    public final SdkInstance controller;
    public final Context context;
    public final boolean enabled;

    public InitRequest(SdkInstance controller, Context context, boolean enabled) {
        this.controller = controller;
        this.context = context;
        this.enabled = enabled;
    }
}
