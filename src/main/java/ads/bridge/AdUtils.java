/*
 * Runs named script functions from a scope built over the command context's variables.
 */
package ads.bridge;

import java.util.List;

public final class AdUtils extends LoadRequest {
    public final CommandContext context;

    public AdUtils(CommandContext context) {
        super(context.variables);
        this.context = context;
    }

    /**
     * Looks the name up in the utils' scope and invokes it only when it is bound to a CallTarget,
     * passing utils as the scope. Unknown or non-callable names do nothing.
     */
    public static void dispatch(AdUtils utils, String name, boolean async, boolean optional, List args) {
        ScopeEntry entry = utils.scope.lookup(name);
        if (entry != null && entry.value instanceof CallTarget) {
            ((CallTarget) entry.value).invoke(utils.context, name, utils, args);
        }
    }
}
