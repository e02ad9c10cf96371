/*
 * Wraps a JSON object that later updates overwrite key by key, plus an entry type that starts out
 * null.
 */
package ads.bridge;

import org.json.JSONObject;

public final class EntryItem {
    public final JSONObject json;
    public EntryType type;

    public EntryItem(JSONObject json) {
        this.json = json;
    }

    public final void update(JSONObject json) {
        // With false, incoming keys replace existing ones rather than being skipped.
        JsonUtils.merge(this.json, json, false);
    }
}
