/*
 * Lifecycle callbacks plus two hooks fired when an activity enters background or foreground.
 */
package ads.bridge;

import android.app.Activity;
import android.app.Application;

public interface ActivityVisibilityCallbacks extends Application.ActivityLifecycleCallbacks {

    void onBackground(Activity activity);

    void onForeground(Activity activity);
}
