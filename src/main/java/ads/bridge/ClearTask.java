package ads.bridge;

public final class ClearTask extends BaseTask {
    public final AdRequestManager manager;
    public final int kind;

    public ClearTask(AdRequestManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void runTask() {
        synchronized (this.manager) {
            this.manager.items.clear();
        }
    }
}
