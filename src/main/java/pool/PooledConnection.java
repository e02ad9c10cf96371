/*
 * Pairs a closeable socket with a list of call references, and records the System.nanoTime reading
 * taken at construction as its idle start.
 */
package pool;

import java.io.Closeable;
import java.lang.ref.Reference;
import java.util.ArrayList;

public final class PooledConnection {
    public final Closeable socket;
    public final ArrayList<Reference<Object>> calls = new ArrayList<>();
    public long idleAtNanos;

    public PooledConnection(Closeable socket) {
        this.socket = socket;
        this.idleAtNanos = System.nanoTime();
    }
}
