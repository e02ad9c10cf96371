/*
 * Pairs an action with a pending flag that begin sets; nothing in this class clears it.
 */
package ads.bridge;

public final class FlushTask {
    public final Runnable action;
    public boolean pending;

    public FlushTask(Runnable action) {
        this.action = action;
    }

    public final void begin() {
        this.pending = true;
    }
}
