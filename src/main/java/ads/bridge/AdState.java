/*
 * Process-wide state: log settings, the active and completed flags, and listeners. getInstance
 * creates the single instance lazily while holding the class lock.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.CopyOnWriteArraySet;

public final class AdState {
    public static final String TAG = StringFog.decrypt("", "");
    private static AdState instance;

    public boolean loggingDisabled;
    public ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    public boolean active;
    public boolean completed;
    /**
     * A copy-on-write set, so listeners can be added while others iterate, and a listener is never
     * held twice.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public ISAdQualityAdListener listener;

    public static synchronized AdState getInstance() {
        if (instance == null) {
            instance = new AdState();
        }
        return instance;
    }

    /**
     * ActivityRunnable calls this with true for kind 1 and false for any other kind.
     */
    public synchronized void setActive(boolean active) {
        this.active = active;
    }

    public synchronized void complete(boolean completed) {
        this.completed = completed;
    }
}
