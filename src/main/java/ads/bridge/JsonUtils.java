/*
 * Static JSON helpers: a key-by-key merge of two objects and a conversion of an array to a list.
 */
package ads.bridge;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    public static void merge(JSONObject target, JSONObject source, boolean keepExisting) {
        for (Iterator<String> keys = source.keys(); keys.hasNext();) {
            String key = keys.next();
            // With keepExisting true the target wins conflicts, and with false the source
            // overwrites. For example, target {a:1} merged with source {a:2,b:3} gives {a:1,b:3}
            // or {a:2,b:3}.
            if (keepExisting && target.has(key)) {
                continue;
            }
            try {
                target.put(key, source.get(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public static ArrayList parseList(JSONArray array) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            // Elements are copied in order without conversion, so nested arrays and objects stay
            // JSON types.
            list.add(array.opt(i));
        }
        return list;
    }
}
