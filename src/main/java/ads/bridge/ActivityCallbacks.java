package ads.bridge;

import android.app.Activity;

public abstract class ActivityCallbacks implements ActivityVisibilityCallbacks {
    public abstract void handleActivityStarted(Activity activity);

    public abstract void handleActivityStopped(Activity activity);

    @Override
    public final void onForeground(Activity activity) {
        handleActivityStarted(activity);
    }

    @Override
    public final void onBackground(Activity activity) {
        handleActivityStopped(activity);
    }
}
