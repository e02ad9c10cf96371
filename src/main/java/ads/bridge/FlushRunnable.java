/*
 * Task that runs the wrapped FlushTask's action; it ignores the kind argument and leaves the
 * pending flag untouched.
 */
package ads.bridge;

public final class FlushRunnable extends BaseTask {
    public final FlushTask task;

    public FlushRunnable(FlushTask task, int kind) {
        this.task = task;
    }

    @Override
    public final void runTask() {
        this.task.action.run();
    }
}
