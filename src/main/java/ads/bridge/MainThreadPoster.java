/*
 * Schedules runnables on the main looper or on one shared background thread. Main-thread work goes
 * through a new Handler built on each call, and background work runs in submission order on a
 * static single-thread executor.
 */
package ads.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainThreadPoster {
    /**
     * Delay in milliseconds used by the one-argument postDelayed.
     */
    private static final long DEFAULT_DELAY = 1000L;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public static void post(Runnable task) {
        main().post(task);
    }

    public static void postDelayed(Runnable task) {
        postDelayed(task, DEFAULT_DELAY);
    }

    public static void postDelayed(Runnable task, long delay) {
        main().postDelayed(task, delay);
    }

    /**
     * Runs the task inline when already on the main thread, otherwise queues it there; on the
     * inline path the task finishes before this method returns.
     */
    public static void postOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            post(task);
        }
    }

    public static void runOnMain(Runnable task) {
        postOnMain(task);
    }

    /**
     * This method and execute both use the same single worker thread, so their tasks run one at a
     * time in submission order.
     */
    public static void postOnWorker(Runnable task) {
        WORKER.execute(task);
    }

    public static void execute(Runnable task) {
        WORKER.execute(task);
    }

    public static void runItem(WorkItem item) {
        item.run();
    }
}
