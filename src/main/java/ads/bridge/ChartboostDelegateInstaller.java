/*
 * Wraps whatever delegate Chartboost currently holds in a ChartboostDelegateWrapper and installs
 * the wrapper; arguments are ignored and null is returned.
 */
package ads.bridge;

import com.chartboost.sdk.Chartboost;

import java.util.ArrayList;

import credentials.CredentialBridge;

public final class ChartboostDelegateInstaller implements ArgReader {

    @Override
    public final Object execute(ArrayList args, CredentialBridge credentials) {
        Chartboost.setDelegate(new ChartboostDelegateWrapper(Chartboost.getDelegate()));
        return null;
    }
}
