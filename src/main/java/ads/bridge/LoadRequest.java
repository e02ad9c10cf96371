/*
 * A load request owns its own ScopeEntry, linked to a parent scope, and dispatches named events to
 * script functions bound in that scope.
 */
package ads.bridge;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LoadRequest {
    public final ScopeEntry scope;
    public Object tracker;
    public CacheEntry entry;
    public Context context;
    public ActivityHandlerHolder activityHandler;
    public String url = "";

    /**
     * The new scope entry gets the parent and this request, so the request is reachable from its
     * own scope.
     */
    public LoadRequest(ScopeEntry parent) {
        this.scope = new ScopeEntry(parent, this);
    }

    public String getUrl() {
        return this.url;
    }

    public String getId() {
        return getUrl();
    }

    /**
     * Returns a new mutable list holding only the activity; callers such as LifecycleWatcher
     * append further items to it.
     */
    public static ArrayList eventData(LoadRequest request, Activity activity) {
        ArrayList data = new ArrayList();
        data.add(activity);
        return data;
    }

    /**
     * Looks up the event's enum name, such as ACTIVITY_PAUSED, in the scope. When a CallTarget is
     * bound there it is invoked with a new CommandContext and this request as both receivers;
     * otherwise the event is dropped without error.
     */
    public void onEvent(EventType type, List args) {
        ScopeEntry entry = this.scope.lookup(type.name());
        if (entry != null && entry.value instanceof CallTarget) {
            ((CallTarget) entry.value).invoke(new CommandContext(), this, this, args);
        }
    }
}
