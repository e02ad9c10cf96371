/*
 * Task that empties the manager's items while holding the manager's lock; the kind argument is
 * ignored.
 */
package ads.bridge;

public final class ClearTask extends BaseTask {
    public final AdRequestManager manager;

    public ClearTask(AdRequestManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void runTask() {
        synchronized (this.manager) {
            this.manager.items.clear();
        }
    }
}
