/*
 * Step whose execute runs the body of the job it wraps.
 */
package steps;

public final class JobStep extends Step {
    public final work.Job job;

    public JobStep(work.Job job) {
        this.job = job;
    }

    @Override
    public void execute() {
        this.job.body.run();
    }
}
