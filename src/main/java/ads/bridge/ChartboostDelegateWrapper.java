/*
 * Wraps a Chartboost delegate and hands it back through getDelegate. It overrides no callback, so
 * its only job is to hold that reference.
 */
package ads.bridge;

import com.chartboost.sdk.ChartboostDelegate;

public final class ChartboostDelegateWrapper extends ChartboostDelegate implements ValueProvider {
    public final ChartboostDelegate delegate;

    public ChartboostDelegateWrapper(ChartboostDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object getDelegate() {
        return this.delegate;
    }
}
