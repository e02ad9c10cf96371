/*
 * Returns the HTTP response from the placement data passed as the first list element.
 */
package ads.bridge;

import calls.CallContext;

import java.util.ArrayList;

public final class PlacementResponseGetter implements ReflectedCall {
    @Override
    public final Object call(ArrayList list, CallContext reflect) {
        return ((com.tapjoy.TJPlacementData) list.get(0)).getHttpResponse();
    }
}
