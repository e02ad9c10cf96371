/*
 * Returns the SDK's current delegate through a static call; the arguments are ignored.
 */
package ads.bridge;

import calls.CallContext;

import java.util.ArrayList;

public final class ChartboostDelegateGetter implements ReflectedCall {
    @Override
    public final Object call(ArrayList list, CallContext reflect) {
        return com.chartboost.sdk.Chartboost.getDelegate();
    }
}
