/*
 * Returns the click-through value of the companion passed as the first list element.
 */
package ads.bridge;

import java.util.ArrayList;

import calls.CallContext;

public final class CompanionClickThroughGetter implements ReflectedCall {
    @Override
    public final Object call(ArrayList list, CallContext reflect) {
        return ((net.pubnative.lite.sdk.vpaid.models.vast.Companion) list.get(0)).getCompanionClickThrough();
    }
}
