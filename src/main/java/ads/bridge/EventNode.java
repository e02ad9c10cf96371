/*
 * Call node that fires its target with the event name and payload and returns the target's result
 * only when that result is a JSON object.
 */
package ads.bridge;

import java.util.List;

import org.json.JSONObject;

public final class EventNode extends CallNode implements EventListener {
    public EventNode(JsBridgeHandlers owner, CallTarget target, CommandContext context, LoadRequest request, List extraArgs) {
        super(owner, target, context, request, extraArgs, true);
    }

    @Override
    public final JSONObject onEvent(String event, JSONObject payload) {
        Object result = fire(this.target, event, payload);
        // Any other result, including null, becomes null.
        return result instanceof JSONObject ? (JSONObject) result : null;
    }
}
