/*
 * Runs queued runnables one after another on an executor. scheduleNext moves the head of pending
 * into active and executes it, and leaves active null once pending is empty. Step.run calls it
 * after each task ends.
 */
package queues;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialQueue {
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    public final Executor executor;
    public Runnable active;

    public SerialQueue(Executor executor) {
        this.executor = executor;
    }

    public synchronized void scheduleNext() {
        this.active = this.pending.poll();
        if (this.active != null) {
            this.executor.execute(this.active);
        }
    }
}
