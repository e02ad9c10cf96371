/*
 * CallTask with kind 0 for a given target and arguments.
 */
package ads.bridge;

import java.util.List;

public final class BoundCall extends CallTask {
    public BoundCall(List args, CallTarget target, CommandContext context, LoadRequest scope) {
        super(args, target, context, scope, 0);
    }
}
