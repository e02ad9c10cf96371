package ads.bridge;

public final class SettingsCallback {
    public final int kind;
    public final TaskRunnable task;

    public SettingsCallback(TaskRunnable task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    public final void onSettings(SdkState state) {
        ((SdkController) this.task.third).snapshot = state.createSnapshot();
    }
}
