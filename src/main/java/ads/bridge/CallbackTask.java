/*
 * Wraps a Runnable as a BaseTask whose runTask simply runs it; the session object is kept but
 * never read here.
 */
package ads.bridge;

public final class CallbackTask extends BaseTask {
    public final Object session;
    public final Runnable action;

    public CallbackTask(Object session, Runnable action) {
        this.session = session;
        this.action = action;
    }

    @Override
    public void runTask() {
        this.action.run();
    }
}
