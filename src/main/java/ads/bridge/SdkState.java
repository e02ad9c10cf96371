/*
 * Holds the init flag and a config object, with reads guarded by the instance lock.
 */
package ads.bridge;

import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkState {
    public final String timeoutKey = "initTimeout";
    public final int defaultTimeout = 10000;
    public Object config = new JSONObject();
    public Handler handler;
    public boolean initialized;

    public synchronized boolean isInitialized() {
        return this.initialized;
    }

    public synchronized JSONObject createSnapshot() {
        try {
            // Copies the config by reparsing its text, so callers get a separate JSONObject; text
            // that does not parse as JSON gives an empty object.
            return new JSONObject(this.config.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
