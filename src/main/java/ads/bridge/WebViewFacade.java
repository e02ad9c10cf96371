/*
 * Contract for posting a JSONObject message along with an opaque callback object.
 */
package ads.bridge;

import org.json.JSONObject;

public interface WebViewFacade {
    void postMessage(JSONObject message, Object callback);
}
