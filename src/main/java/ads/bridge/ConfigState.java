/*
 * Probe settings: key names paired with default values, a list of WebView-related package
 * prefixes, and an empty JSON object.
 */
package ads.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class ConfigState {
    public final JSONObject json = new JSONObject();
    public final String prefixesKey = "probePrefixes";
    /**
     * Arrays.asList returns a fixed-size list, so adding or removing entries throws
     * UnsupportedOperationException.
     */
    public final List prefixes = Arrays.asList("android.webkit.", "com.android.webview.", "org.chromium.");
    public final String depthKey = "probeDepth";
    public final String innerPrefixesKey = "probeInnerPrefixes";
    /**
     * A separate growable copy, so editing it leaves prefixes unchanged.
     */
    public final ArrayList innerPrefixes = new ArrayList(prefixes);
    public final String innerDepthKey = "probeInnerDepth";
}
