/*
 * Callback that receives an Activity to track.
 */
package ads.bridge;

import android.app.Activity;

public interface ActivityTracker {
    void track(Activity activity);
}
