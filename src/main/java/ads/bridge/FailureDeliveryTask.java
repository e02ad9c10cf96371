// Kind 13 hands a connection failure to RequestDispatcher.deliver.
package ads.bridge;

/**
 * A Runnable with a kind selector and two untyped slots that are cast only when it runs.
 */
public final class FailureDeliveryTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public FailureDeliveryTask(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        // Any other kind returns without doing anything, so the value is dropped silently; for
        // kind 13, slots of the wrong type throw ClassCastException here rather than at
        // construction.
        if (this.kind == 13) {
            ((RequestDispatcher) this.owner).deliver((status.ConnectionStatus) this.value);
        }
    }
}
