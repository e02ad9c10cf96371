/*
 * Mutable record of one ad, identified by a fixed id, that can write its identifiers into a JSON
 * object.
 */
package ads.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEntry {
    public final String id;
    public final JSONObject data = new JSONObject();
    public String unitId;
    public String placementId;
    public String sourceName;
    public String appId;
    public String version;
    public String details;
    public AdFormat format;
    public AdEvent event;

    public static final String DEFAULT_SOURCE = "default";

    public AdEntry(String id) {
        this.id = id;
    }

    /**
     * Writes the fields into the given object, overwriting keys with the same name, and returns
     * its text. org.json removes a key when its value is null, so unset fields leave no entry.
     */
    public String serialize(JSONObject json) {
        // If a put throws, the puts after it are skipped and the partly filled object is still
        // returned.
        try {
            json.put("id", id).put("unitId", unitId).put("placementId", placementId).put("source", sourceName)
                    .put("appId", appId).put("version", version).put("details", details);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public void setEvent(AdEvent event) {
        this.event = event;
    }
}
