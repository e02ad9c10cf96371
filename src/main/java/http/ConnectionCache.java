/*
 * Pool of connections with an idle limit and a keep-alive time in nanoseconds.
 */
package http;

import java.util.ArrayDeque;

import pool.PooledConnection;

public final class ConnectionCache {
    public final ArrayDeque<PooledConnection> connections = new ArrayDeque<>();
    public final int maxIdleConnections;
    public final long keepAliveNanos;
    public boolean cleanupRunning;

    public ConnectionCache(int maxIdleConnections, long keepAliveNanos) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveNanos = keepAliveNanos;
    }

    public int countActiveCalls(PooledConnection connection, long now) {
        boolean hadCalls = !connection.calls.isEmpty();
        connection.calls.removeIf(call -> call.get() == null);
        if (hadCalls && connection.calls.isEmpty()) {
            // Backdates idle time by a full keep-alive, so with now 10000 and keepAliveNanos 5000,
            // idleAtNanos becomes 5000; a connection that was already empty keeps its value.
            connection.idleAtNanos = now - this.keepAliveNanos;
        }
        return connection.calls.size();
    }
}
