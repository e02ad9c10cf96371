/*
 * When run, sets the AdLoader held in the task's third field to the state given at construction.
 */
package ads.bridge;

public final class StateRunnable implements Runnable {
    public final int state;
    public final TaskRunnable task;

    public StateRunnable(TaskRunnable task, int state) {
        this.state = state;
        this.task = task;
    }

    @Override
    public final void run() {
        ((AdLoader) this.task.third).setState(this.state);
    }
}
