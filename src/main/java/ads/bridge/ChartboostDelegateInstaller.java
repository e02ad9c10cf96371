package ads.bridge;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import java.util.ArrayList;

import credentials.CredentialBridge;

public final class ChartboostDelegateInstaller implements ArgReader {

    @Override
    public final Object execute(ArrayList args, CredentialBridge c) {
        ChartboostDelegate delegate = (ChartboostDelegate) (Object) Chartboost.getDelegate();
        Chartboost.setDelegate(new ChartboostDelegateWrapper(delegate));
        return null;
    }
}
