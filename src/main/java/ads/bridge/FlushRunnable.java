package ads.bridge;

public final class FlushRunnable extends BaseTask {
    public final FlushTask task;
    public final int kind;

    public FlushRunnable(FlushTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void runTask() {
        this.task.action.run();
    }
}
