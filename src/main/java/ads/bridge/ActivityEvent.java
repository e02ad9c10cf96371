/*
 * Links an Activity to the ObserverBinder that reported it.
 */
package ads.bridge;

import android.app.Activity;

public final class ActivityEvent {
    public final ObserverBinder owner;
    public final Activity activity;

    public ActivityEvent(ObserverBinder owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }
}
