/*
 * Queues tasks until the loader is marked ready, then runs them, and can check network
 * connectivity.
 */
package ads.bridge;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

public final class AdLoader {
    public static final String TAG = "AdLoader";

    public boolean ready;
    public final ArrayList pendingTasks = new ArrayList<>();

    /**
     * True only when an active network exists and reports connected; no active network gives
     * false.
     */
    public static boolean checkContext(AdLoader loader, Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * State 1 marks the loader ready and drains the queue. Any other state marks it not ready and
     * leaves queued tasks in place.
     */
    public final void setState(int state) {
        ArrayList tasks;
        synchronized (this) {
            this.ready = state == 1;
            if (!this.ready) {
                return;
            }
            // The queue is copied and cleared under the lock and the tasks run outside it, so a
            // task can enqueue more or call setState without deadlocking. Each entry must be a
            // Runnable.
            tasks = new ArrayList<>(this.pendingTasks);
            this.pendingTasks.clear();
        }
        for (Object task : tasks) {
            ((Runnable) task).run();
        }
    }
}
