/*
 * Returns the rendering SDK version from the impression data passed as the first list element.
 */
package ads.bridge;

import calls.CallContext;

import java.util.ArrayList;

public final class ImpressionSdkVersionGetter implements ReflectedCall {
    @Override
    public final Object call(ArrayList list, CallContext reflect) {
        return ((com.fyber.fairbid.ads.ImpressionData) list.get(0)).getRenderingSdkVersion();
    }
}
