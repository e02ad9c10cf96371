/*
 * Turns foreground and background notifications into handleActivityStarted and
 * handleActivityStopped calls, and gives empty defaults for every Activity lifecycle callback.
 * onForeground and onBackground are final, so subclasses cannot change that forwarding. Subclasses
 * override the two handle methods, or any lifecycle method they need.
 */
package ads.bridge;

import android.app.Activity;
import android.os.Bundle;

public abstract class ActivityCallbacks implements ActivityVisibilityCallbacks {
    /**
     * Runs on every onForeground call; it does nothing unless overridden.
     */
    public void handleActivityStarted(Activity activity) {
    }

    /**
     * Runs on every onBackground call; it does nothing unless overridden.
     */
    public void handleActivityStopped(Activity activity) {
    }

    @Override
    public final void onForeground(Activity activity) {
        handleActivityStarted(activity);
    }

    @Override
    public final void onBackground(Activity activity) {
        handleActivityStopped(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
