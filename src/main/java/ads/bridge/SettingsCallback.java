/*
 * Stores a fresh snapshot of an SdkState's config on the SdkController held in the task's third
 * field.
 */
package ads.bridge;

public final class SettingsCallback {
    public final TaskRunnable task;

    public SettingsCallback(TaskRunnable task, int kind) {
        this.task = task;
    }

    public final void onSettings(SdkState state) {
        ((SdkController) this.task.third).snapshot = state.createSnapshot();
    }
}
