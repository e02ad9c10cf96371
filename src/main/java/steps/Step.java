/*
 * Runnable whose run calls execute and then, in a finally block that runs even after a throw, its
 * queue's scheduleNext; queue must be set before run.
 */
package steps;

public abstract class Step implements Runnable {
    public queues.SerialQueue queue;

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } finally {
            this.queue.scheduleNext();
        }
    }
}
