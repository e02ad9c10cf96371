/*
 * Owns a Handler on the main looper, the tracker it serves and a resumed flag.
 */
package ads.bridge;

import android.os.Handler;
import android.os.Looper;

public final class ActivityHandlerHolder {
    public final Object handler = new Handler(Looper.getMainLooper());
    public final Object tracker;
    public boolean resumed;

    public ActivityHandlerHolder(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * A null token removes every pending callback and message on this handler, so nothing queued
     * runs after release.
     */
    public final void release() {
        ((Handler) this.handler).removeCallbacksAndMessages(null);
    }
}
