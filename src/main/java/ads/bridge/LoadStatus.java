/*
 * Single shared LOADED event built on an empty JSONObject; the private constructor allows no other
 * instances.
 */
package ads.bridge;

import org.json.JSONObject;

public final class LoadStatus extends AdEvent {
    public static final LoadStatus LOADED = new LoadStatus();

    private LoadStatus() {
        super(new JSONObject());
    }
}
