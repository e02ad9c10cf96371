/*
 * Forwards activity pause and resume callbacks to an ad unit controller as events, each carrying
 * the activity followed by the fixed arguments given at construction.
 */
package ads.bridge;

import android.app.Activity;

import java.util.ArrayList;

public final class LifecycleWatcher extends ActivityCallbacks {
    public final AdUnitController controller;
    public final ArrayList arguments;

    public LifecycleWatcher(AdUnitController controller, ArrayList arguments) {
        this.controller = controller;
        this.arguments = arguments;
    }

    /**
     * Builds the event payload from a fresh list made by LoadRequest.eventData, then appends every
     * stored argument in order, so handlers always find the activity at index 0 and the
     * constructor arguments after it.
     */
    private ArrayList eventData(Activity activity) {
        ArrayList data = LoadRequest.eventData(this.controller, activity);
        data.addAll(this.arguments);
        return data;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        this.controller.onEvent(EventType.ACTIVITY_PAUSED, eventData(activity));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.controller.onEvent(EventType.ACTIVITY_RESUMED, eventData(activity));
    }
}
