// Runnable x (shortened name): kind 13 hands a connection failure to RequestDispatcher.deliver.
package androidx.room;

public final class x implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public x(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        if (this.kind == 13) {
            ((ads.bridge.RequestDispatcher) this.owner).deliver((status.ConnectionStatus) this.value);
        }
    }
}
