package ads.bridge;

public final class LoadCallback implements Runnable {
    public final TaskRunnable task;

    public LoadCallback(TaskRunnable task, LoadListener listener, AdRequest2 request, int kind) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
