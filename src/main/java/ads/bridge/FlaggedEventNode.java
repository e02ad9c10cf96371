/*
 * Event-listening call node like EventNode, except that the caller chooses the sync flag; it fires
 * the target with the event name and payload.
 */
package ads.bridge;

import java.util.List;

import org.json.JSONObject;

public final class FlaggedEventNode extends CallNode implements EventListener {
    public FlaggedEventNode(JsBridgeHandlers owner, CallTarget target, LoadRequest request, CommandContext context, List extraArgs, boolean sync) {
        super(owner, target, context, request, extraArgs, sync);
    }

    @Override
    public final JSONObject onEvent(String event, JSONObject payload) {
        Object result = fire(this.target, event, payload);
        // Only a JSON object result is returned; anything else yields null.
        return result instanceof JSONObject ? (JSONObject) result : null;
    }
}
