/*
 * Task that switches the shared AdState active flag for its owner.
 */
package ads.bridge;

public final class ActivityRunnable extends BaseTask {
    public final ActivityLifecycleHandler owner;
    public final int kind;

    public ActivityRunnable(ActivityLifecycleHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Kind 1 sets active to true and every other kind sets it to false. owner.target must be an
     * AdState; otherwise the cast fails and BaseTask.run logs the failure.
     */
    @Override
    public final void runTask() {
        ((AdState) this.owner.target).setActive(this.kind == 1);
    }
}
