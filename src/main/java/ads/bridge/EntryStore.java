/*
 * Base store whose items map is keyed by each entry's id field.
 */
package ads.bridge;

import java.util.HashMap;

import org.json.JSONObject;

public class EntryStore {
    public static final String KEY = "id";

    public final HashMap items = new HashMap<>();

    /**
     * The store argument is not read; only the JSON's id field decides the key.
     */
    public static String keyOf(EntryStore store, JSONObject json) {
        return json.optString(KEY);
    }
}
