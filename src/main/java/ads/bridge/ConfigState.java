package ads.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class ConfigState {
    public final JSONObject json = new JSONObject();
    public final String key = "probePrefixes";
    public final List list = Arrays.asList("android.webkit.", "com.android.webview.", "org.chromium.");
    public final String depthKey = "probeDepth";
    public final String key2 = "probeInnerPrefixes";
    public final ArrayList arrayList = new ArrayList(list);
    public final String innerDepthKey = "probeInnerDepth";
}
