/*
 * Contract for attaching a TrackingClickListener to a view.
 */
package ads.bridge;

import android.view.View;

public interface ClickTracker {
    void track(TrackingClickListener listener, View view);
}
