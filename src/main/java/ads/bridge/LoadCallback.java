package ads.bridge;

public final class LoadCallback implements Runnable {
    public final int kind;
    public final TaskRunnable task;
    public final LoadListener listener;
    public final AdRequest2 request;

    public LoadCallback(TaskRunnable task, LoadListener listener, AdRequest2 request, int kind) {
        this.kind = kind;
        this.task = task;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
