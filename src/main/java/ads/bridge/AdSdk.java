/*
 * Bundles an SdkController, the Context, an ordered map of networks and a DispatchTask callback
 * for one SDK instance.
 */
package ads.bridge;

import android.content.Context;

import java.util.LinkedHashMap;

public final class AdSdk {
    public final SdkController controller;
    public final Context context;
    public final LinkedHashMap networks;
    public final DispatchTask callback;

    public AdSdk(SdkController controller, Context context, LinkedHashMap networks, DispatchTask callback) {
        this.controller = controller;
        this.context = context;
        this.networks = networks;
        this.callback = callback;
    }
}
