/*
 * Holds the logging tag shared by proxy-related logging such as ProxyCallListener.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ProxySupport {
    public static final String TAG = StringFog.decrypt("", "");
}
