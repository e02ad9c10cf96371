/*
 * Adapts ClickTracker to a register method, so every track call is forwarded to register with the
 * same arguments.
 */
package ads.bridge;

import android.view.View;

public interface ClickCallback extends ClickTracker {
    void register(TrackingClickListener listener, View view);

    @Override
    default void track(TrackingClickListener listener, View view) {
        register(listener, view);
    }
}
