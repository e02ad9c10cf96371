/*
 * Contract for reacting to an event, optionally returning a JSON object in reply.
 */
package ads.bridge;

import org.json.JSONObject;

public interface EventListener {
    JSONObject onEvent(String event, JSONObject payload);
}
