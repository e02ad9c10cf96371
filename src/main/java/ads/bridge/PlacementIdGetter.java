/*
 * Returns the placement id from the ids object passed as the first list element.
 */
package ads.bridge;

import calls.CallContext;

import java.util.ArrayList;

public final class PlacementIdGetter implements ReflectedCall {
    @Override
    public final Object call(ArrayList list, CallContext reflect) {
        return ((com.mbridge.msdk.out.MBridgeIds) list.get(0)).getPlacementId();
    }
}
