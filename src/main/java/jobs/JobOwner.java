/*
 * Immutable holder for the work.Job given at construction.
 */
package jobs;

public final class JobOwner {
    public final work.Job job;

    public JobOwner(work.Job job) {
        this.job = job;
    }
}
