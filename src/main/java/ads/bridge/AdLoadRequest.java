/*
 * Bundles the inputs for one ad parse, matching the arguments of AdParser.parse: payload, key,
 * local interface, context and extra options, most of them kept untyped.
 */
package ads.bridge;

import org.json.JSONObject;

public final class AdLoadRequest {
    public final Object payload;
    public final Object key;
    public final Object localInterface;
    public final Object context;
    public final JSONObject options;

    public AdLoadRequest(Object payload, Object key, Object localInterface, Object context, JSONObject options) {
        this.payload = payload;
        this.key = key;
        this.localInterface = localInterface;
        this.context = context;
        this.options = options;
    }
}
