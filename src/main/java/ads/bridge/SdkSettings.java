/*
 * Fills the AdConfig identifiers from a JSON object and sets each one to null when its key is
 * absent; a null object leaves every field untouched.
 */
package ads.bridge;

import org.json.JSONObject;

public final class SdkSettings extends AdConfig {
    public SdkSettings(JSONObject json) {
        if (json != null) {
            this.unitId = json.optString("unitId", null);
            this.placementId = json.optString("placementId", null);
            this.appId = json.optString("appId", null);
            this.version = json.optString("version", null);
        }
    }
}
