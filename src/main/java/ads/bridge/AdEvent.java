/*
 * Parses one event definition from JSON into immutable fields. Missing keys fall back to org.json
 * defaults: an empty name, the ad type for 0, and null arguments and payload.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdEvent {
    /**
     * Built from an empty object, so every field takes its default.
     */
    public static final AdEvent UPDATED = new AdEvent(new JSONObject());

    public final String name;
    public final ISAdQualityAdType adType;
    public final JSONArray arguments;
    public final JSONObject payload;
    public final String listenerId;
    public final String targetId;

    public AdEvent(JSONObject json) {
        this.name = json.optString("name");
        this.adType = ISAdQualityAdType.fromInt(json.optInt("adType"));
        this.arguments = json.optJSONArray("arguments");
        this.payload = json.optJSONObject("payload");
        // The null fallback lets callers tell an absent id from an empty one.
        this.listenerId = json.optString("listenerId", null);
        this.targetId = json.optString("targetId", null);
    }
}
