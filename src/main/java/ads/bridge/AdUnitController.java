/*
 * Controller for one ad unit within a network. It shapes event arguments and payloads and records
 * which events were handled. It shares the manager's storage as its event dispatcher, and the
 * string constants name the event channels it uses.
 */
package ads.bridge;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import units.AdUnit;

public final class AdUnitController extends LoadRequest {
    public static final String LIFECYCLE_EVENT = "activityLifecycle";
    public static final String TARGET_EVENT = "activity";
    public static final String BASIC_EVENT = "window";
    public static final String RESULT_EVENT = "view";
    public static final String DEFERRED_EVENT = "appFocus";

    public final AdRequestManager manager;
    public final AdUnit unit;
    public final EventDispatcher dispatcher;
    public final HashMap handled = new HashMap();
    public LifecycleWatcher lifecycleWatcher;
    public DeferredHandler eventHandler;

    public AdUnitController(AdRequestManager manager, NetworkClient network, ProviderBase provider, AdUnit unit,
                            VersionAdapter adapter) {
        super(null);
        this.manager = manager;
        this.unit = unit;
        this.dispatcher = manager.storage;
    }

    /**
     * Null becomes an empty list, so callers never get null.
     */
    public ArrayList resolveArguments(JSONArray arguments) {
        return arguments != null ? JsonUtils.parseList(arguments) : new ArrayList();
    }

    /**
     * Returns a copy of the payload with "network" set to the manager's info id and "unit" set to
     * the unit's spec key, leaving the original untouched. For example, {"a":1} becomes
     * {"a":1,"network":id,"unit":key}. Null input or a JSON error gives null.
     */
    public JSONObject resolvePayload(JSONObject payload) {
        if (payload == null) {
            return null;
        }
        try {
            return new JSONObject(payload.toString()).put("network", this.manager.info.id).put("unit", this.unit.spec.key);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Keyed by name, so a later event with the same name replaces the earlier one.
     */
    public synchronized void markHandled(String name, AdEvent event) {
        this.handled.put(name, event);
    }

    /**
     * The tag is the network name taken from the manager's info.
     */
    public String getTag() {
        return this.manager.info.name;
    }
}
