/*
 * Task that invokes a CallTarget with stored arguments when run; BaseTask logs any failure.
 */
package ads.bridge;

import java.util.List;

public class CallTask extends BaseTask {
    public final List args;
    public final CallTarget target;
    public final CommandContext context;
    public final LoadRequest scope;

    public CallTask(List args, CallTarget target, CommandContext context, LoadRequest scope, int kind) {
        this.args = args;
        this.target = target;
        this.context = context;
        this.scope = scope;
    }

    @Override
    public final void runTask() {
        // context.variables is passed as self, matching CallNode's direct call.
        target.invoke(context, context.variables, scope, args);
    }
}
