/*
 * Completion task whose kind selects the action. Kind 0 marks the current SDK state initialized
 * and dispatches with the target controller, while FAILED and SKIPPED, kinds 1 and 2, do nothing
 * when run.
 */
package ads.bridge;

public final class ResultCallback extends BaseTask implements AdFormat {
    public static final ResultCallback FAILED = new ResultCallback(null, 1);
    public static final ResultCallback SKIPPED = new ResultCallback(null, 2);

    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void runTask() {
        if (this.kind == 0) {
            SdkState state = SdkInstance.current();
            // The flag is set under the state's own lock, so other code synchronizing on that
            // state sees the update.
            synchronized (state) {
                state.initialized = true;
            }
            ServiceContainer container = new ServiceContainer();
            container.controller = (SdkController) this.target;
            // Calls DispatchTask.run directly rather than posting it, with a container built
            // around target, which must be an SdkController or the cast above throws.
            new DispatchTask(container, 10).run();
        }
    }
}
