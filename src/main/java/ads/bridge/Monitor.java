/*
 * Holds a running flag and a logging tag for monitoring code.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class Monitor {
    public static final String TAG = StringFog.decrypt("", "");
    public boolean running;
}
