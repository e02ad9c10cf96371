/*
 * Holds remote settings as a JSON object plus applied AdConfig settings and an excluded ad type
 * list, with every accessor synchronized on this object.
 */
package ads.bridge;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public final class RemoteConfig {
    public final String excludedTypesKey = "excludedAdTypes";
    public Object json = new JSONObject();
    public List excludedAdTypes;
    public AdConfig settings;

    /**
     * Returns true when the enabled key is absent.
     */
    public synchronized boolean isEnabled() {
        return ((JSONObject) this.json).optBoolean("enabled", true);
    }

    /**
     * optString gives an empty string when endpoint is missing.
     */
    public synchronized String endpoint() {
        return ((JSONObject) this.json).optString("endpoint");
    }

    /**
     * Stores the new settings; excludedAdTypes is cleared unless keepTypes is true.
     */
    public synchronized void apply(Context context, AdConfig config, boolean keepTypes) {
        this.settings = config;
        if (!keepTypes) {
            this.excludedAdTypes = null;
        }
    }
}
