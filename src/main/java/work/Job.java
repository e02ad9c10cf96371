/*
 * Pairs a runnable body with the queue object it belongs to.
 */
package work;

public final class Job {
    public final Object queue;
    public final Runnable body;

    public Job(Object queue, Runnable body) {
        this.queue = queue;
        this.body = body;
    }
}
