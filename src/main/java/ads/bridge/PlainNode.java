/*
 * A CallNode usable as a Callable: call fires the node's target with no extra values and returns
 * whatever fire returns.
 */
package ads.bridge;

import java.util.List;
import java.util.concurrent.Callable;

public final class PlainNode extends CallNode implements Callable<Object> {
    public PlainNode(JsBridgeHandlers owner, CallTarget target, CommandContext context, LoadRequest request, List extraArgs) {
        super(owner, target, context, request, extraArgs, true);
    }

    @Override
    public final Object call() {
        return fire(this.target);
    }
}
