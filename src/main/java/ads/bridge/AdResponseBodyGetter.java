/*
 * Returns the body of the ad response passed as the first list element.
 */
package ads.bridge;

import calls.CallContext;

import java.util.ArrayList;

public final class AdResponseBodyGetter implements ReflectedCall {
    @Override
    public final Object call(ArrayList list, CallContext reflect) {
        return ((com.smaato.sdk.core.api.ApiAdResponse) list.get(0)).getBody();
    }
}
