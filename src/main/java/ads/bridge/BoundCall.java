package ads.bridge;

import java.util.List;

public final class BoundCall extends BaseTask {
    public final List args;
    public final CallTarget target;
    public final CommandContext context;
    public final LoadRequest scope;

    public BoundCall(List args, CallTarget target, CommandContext context, LoadRequest scope) {
        this.args = args;
        this.target = target;
        this.context = context;
        this.scope = scope;
    }

    @Override
    public final void runTask() {
        this.target.invoke(this.context, this.context.variables, this.scope, this.args);
    }
}
