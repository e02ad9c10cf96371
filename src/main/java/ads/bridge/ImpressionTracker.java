/*
 * ClickTracker that does not attach the listener itself but posts a kind-10 TaskRunnable carrying
 * this tracker, the listener and the view to the main thread.
 */
package ads.bridge;

import android.view.View;

public final class ImpressionTracker implements ClickTracker {
    public final ClickCallback registry;

    public ImpressionTracker(ClickCallback registry) {
        this.registry = registry;
    }

    @Override
    public final void track(TrackingClickListener listener, View view) {
        MainThreadPoster.post(new TaskRunnable(this, listener, view, 10));
    }
}
