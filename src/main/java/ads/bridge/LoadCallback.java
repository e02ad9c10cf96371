/*
 * Runnable adapter that hands run() straight to the TaskRunnable it was built with, so the task
 * can be posted wherever a Runnable is expected.
 */
package ads.bridge;

public final class LoadCallback implements Runnable {
    public final TaskRunnable task;

    public LoadCallback(TaskRunnable task, LoadListener listener, AdLoadRequest request, int kind) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
