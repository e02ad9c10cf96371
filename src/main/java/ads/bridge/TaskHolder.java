/*
 * Wraps a BaseTask so it can be passed as a single reference.
 */
package ads.bridge;

public final class TaskHolder {
    public final BaseTask task;

    public TaskHolder(BaseTask task) {
        this.task = task;
    }
}
