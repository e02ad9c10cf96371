package ads.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class AdState {
    private static AdState instance;

    public boolean loggingDisabled;
    public ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;

    public static synchronized AdState getInstance() {
        if (instance == null) {
            instance = new AdState();
        }
        return instance;
    }
}
