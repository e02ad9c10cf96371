/*
 * Wraps the JSON that describes an ad.
 */
package ads.bridge;

import org.json.JSONObject;

public final class AdData {
    public final JSONObject json;

    public AdData(JSONObject json) {
        this.json = json;
    }
}
