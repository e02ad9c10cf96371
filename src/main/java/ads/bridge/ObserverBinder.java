/*
 * Pairs an activity lifecycle callback object with a helper that registers it with the
 * application.
 */
package ads.bridge;

import android.app.Application;

public final class ObserverBinder {
    public final Object observer;
    public final Application.ActivityLifecycleCallbacks callbacks;

    public ObserverBinder(Application.ActivityLifecycleCallbacks observer) {
        this.observer = observer;
        this.callbacks = observer;
    }

    /**
     * Registers only when the stored app context is an Application; for any other context, or
     * null, nothing happens and no error is raised.
     */
    public static void bind(ObserverBinder binder) {
        if (AppContextStore.context instanceof Application) {
            ((Application) AppContextStore.context).registerActivityLifecycleCallbacks(binder.callbacks);
        }
    }
}
