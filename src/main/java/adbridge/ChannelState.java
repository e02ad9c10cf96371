/*
 * Pairs a LogContext with a list of pending tasks that starts empty and is filled by callers.
 */
package adbridge;

import java.util.ArrayList;

import ads.bridge.LogContext;

public final class ChannelState {
    public final LogContext logContext;
    public final ArrayList pendingTasks = new ArrayList();

    public ChannelState(LogContext logContext) {
        this.logContext = logContext;
    }
}
