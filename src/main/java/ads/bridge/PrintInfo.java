/*
 * Collects key-value pairs and snapshots them as a JSONObject; toJson is synchronized on this
 * object.
 */
package ads.bridge;

import java.util.HashMap;

import org.json.JSONObject;

public final class PrintInfo {
    public static final String TAG = "PrintInfo";
    public HashMap values = new HashMap();

    public synchronized JSONObject toJson() {
        return new JSONObject(this.values);
    }
}
