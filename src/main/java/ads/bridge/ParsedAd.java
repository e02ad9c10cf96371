/*
 * Immutable ad record: a name plus its JSON data.
 */
package ads.bridge;

import org.json.JSONObject;

public final class ParsedAd {
    public final String name;
    public final JSONObject json;

    public ParsedAd(String name, JSONObject json) {
        this.name = name;
        this.json = json;
    }
}
