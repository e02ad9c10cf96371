/*
 * Turns a JSON payload, optionally merged with extra options, into a ParsedAd named by its "name"
 * field.
 */
package ads.bridge;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdParser {
    public static final String NAME = "name";

    /**
     * Returns null when there is no payload, or when a non-null local interface rejects the key.
     * The payload is copied by re-parsing its text, so merging options never changes the caller's
     * object. The result must contain a string "name", or getString throws JSONException.
     */
    public static ParsedAd parse(JSONObject payload, String key, ILocalInterface localInterface, Context context,
            JSONObject options) throws JSONException {
        if (payload == null || (localInterface != null && !localInterface.accepts(key))) {
            return null;
        }
        JSONObject json = new JSONObject(payload.toString());
        if (options != null) {
            JsonUtils.merge(json, options, false);
        }
        return new ParsedAd(json.getString(NAME), json);
    }
}
