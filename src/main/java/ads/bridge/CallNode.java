/*
 * Base for bridge callbacks that call a script function with their own fixed arguments plus values
 * delivered later.
 */
package ads.bridge;

import java.util.ArrayList;
import java.util.List;

public abstract class CallNode {
    public final JsBridgeHandlers owner;
    public final CallTarget target;
    public final CommandContext context;
    public final LoadRequest request;
    public final List extraArgs;
    public final boolean sync;

    public CallNode(JsBridgeHandlers owner, CallTarget target, CommandContext context, LoadRequest request, List extraArgs, boolean sync) {
        this.owner = owner;
        this.target = target;
        this.context = context;
        this.request = request;
        this.extraArgs = extraArgs;
        this.sync = sync;
    }

    /**
     * Puts this node in front of the values, then combines them with extraArgs through
     * JsBridgeHandlers.concatArgs. With sync set, the target runs at once and its result is
     * returned. Otherwise a CallTask is posted through MainThreadPoster and null is returned
     * immediately.
     */
    public final Object fire(CallTarget callTarget, Object... values) {
        Object[] nodeAndValues = new Object[values.length + 1];
        nodeAndValues[0] = this;
        System.arraycopy(values, 0, nodeAndValues, 1, values.length);
        ArrayList args = JsBridgeHandlers.concatArgs(this.owner, this.extraArgs, nodeAndValues);
        if (this.sync) {
            return callTarget.invoke(this.context, this.context.variables, this.request, args);
        }
        MainThreadPoster.post(new CallTask(args, callTarget, this.context, this.request, 0));
        return null;
    }
}
