/*
 * Runnable base that runs runTask and turns any failure into a log entry.
 */
package ads.bridge;

public abstract class BaseTask implements Runnable {
    @Override
    public void run() {
        try {
            execute();
        } catch (Throwable e) {
            onFailure(e);
        }
    }

    public void execute() {
        runTask();
    }

    public void runTask() {
    }

    /**
     * By default the failure is logged under the subclass's simple name.
     */
    public void onFailure(Throwable error) {
        LogUtil.logError(getClass().getSimpleName(), String.valueOf(error), error, false);
    }
}
