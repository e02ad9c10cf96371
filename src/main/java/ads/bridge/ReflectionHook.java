/*
 * Uses lifecycle callbacks to track the most recently resumed activity of a given class, and drops
 * it when that activity is destroyed.
 */
package ads.bridge;

import android.app.Activity;

public final class ReflectionHook extends ActivityCallbacks {
    public final Config config;
    public Class targetClass;
    public Activity activity;

    public ReflectionHook(String className) {
        this.config = new Config(className);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Nothing is tracked until targetClass is set, since the config keeps only the class name.
        if (this.targetClass != null && this.targetClass.isInstance(activity)) {
            this.activity = activity;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // An identity check, so destroying some other activity leaves the tracked one in place.
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    public static final class Config {
        public final String className;

        public Config(String className) {
            this.className = className;
        }
    }
}
