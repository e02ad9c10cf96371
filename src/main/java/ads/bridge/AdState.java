package ads.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AdState {
    public static final String TAG = StringFog.decrypt("", "");
    private static AdState instance;

    public boolean loggingDisabled;
    public ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    public boolean active;

    public static synchronized AdState getInstance() {
        if (instance == null) {
            instance = new AdState();
        }
        return instance;
    }

    public synchronized void setActive(boolean active) {
        this.active = active;
    }
}
