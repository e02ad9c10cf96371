/*
 * A named script function with parameter names and a body.
 */
package ads.bridge;

import java.util.List;

public class CallTarget {
    public final String name;
    public final List<String> params;
    public final Evaluable body;

    public CallTarget(String name, List<String> params, Evaluable body) {
        this.name = name;
        this.params = params;
        this.body = body;
    }

    /**
     * Builds a fresh LoadRequest over the caller's scope when one is given, or over
     * context.variables otherwise, and binds parameters by position. Missing arguments become null
     * and extra ones are dropped, so params a,b with args [1] give a=1 and b=null.
     */
    public Object invoke(CommandContext context, Object self, Object scope, List args) {
        LoadRequest call = new LoadRequest(scope instanceof LoadRequest ? ((LoadRequest) scope).scope : context.variables);
        for (int i = 0; i < params.size(); i++) {
            call.scope.define(params.get(i), i < args.size() ? args.get(i) : null);
        }
        return body.evaluate(context, call).value;
    }
}
