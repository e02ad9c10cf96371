/*
 * Sets the banner view in slot 0's ad listener to slot 1's listener and returns null.
 */
package ads.bridge;

import calls.CallContext;

import java.util.ArrayList;

public final class BannerListenerSetter implements ReflectedCall {
    @Override
    public final Object call(ArrayList list, CallContext reflect) {
        ((com.mbridge.msdk.out.MBBannerView) list.get(0)).setBannerAdListener((com.mbridge.msdk.out.BannerAdListener) list.get(1));
        return null;
    }
}
