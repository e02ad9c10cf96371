/*
 * Runnable call node that fires its target with no arguments, using a sync flag supplied by the
 * caller.
 */
package ads.bridge;

import java.util.List;

public final class FlaggedNode extends CallNode implements Runnable {
    public FlaggedNode(JsBridgeHandlers owner, CallTarget target, LoadRequest request, CommandContext context, List extraArgs, boolean sync) {
        super(owner, target, context, request, extraArgs, sync);
    }

    @Override
    public final void run() {
        fire(this.target);
    }
}
