/*
 * Parses one ad unit definition; AdInfo keeps each one under its key in the spec map.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdSpec extends AdRecord {
    public final boolean disabled;
    public final ISAdQualityAdType format;
    public final ArrayList events = new ArrayList();
    public final HashMap targets = new HashMap();

    /**
     * The parent is null when absent, disabled defaults to false and the ad type to fromInt(0).
     * Each element of "events" becomes an AdEvent in array order, and targets start empty.
     */
    public AdSpec(String key, JSONObject json) {
        super(key, json.optString("parent", null));
        this.disabled = json.optBoolean("disabled");
        this.format = ISAdQualityAdType.fromInt(json.optInt("adType"));
        JSONArray list = json.optJSONArray("events");
        for (int i = 0; list != null && i < list.length(); i++) {
            this.events.add(new AdEvent(list.optJSONObject(i)));
        }
    }
}
