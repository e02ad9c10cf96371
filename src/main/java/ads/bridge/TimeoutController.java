/*
 * Records once, under its lock, whether a timed operation finished by completing; later calls to
 * finish are ignored, so the first outcome wins.
 */
package ads.bridge;

import android.os.Handler;

public final class TimeoutController {
    public static final String TAG = "TimeoutController";
    public Handler handler;
    public boolean finished;
    public boolean completed;

    public synchronized void finish(boolean completed) {
        if (!this.finished) {
            this.finished = true;
            this.completed = completed;
        }
    }
}
