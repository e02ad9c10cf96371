/*
 * Contract for sending a named event with a payload and extras, then running a callback.
 */
package ads.bridge;

import org.json.JSONObject;

public interface EventChannel {
    void send(String event, JSONObject payload, JSONObject extras, Runnable onSent);
}
