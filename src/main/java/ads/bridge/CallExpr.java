/*
 * Script function call: looks up a callable by name and invokes it with the evaluated arguments.
 */
package ads.bridge;

import java.util.ArrayList;
import java.util.Objects;

public final class CallExpr extends Expr {
    public final String name;
    public final ArrayList args;

    public CallExpr(String name, ArrayList args) {
        this.name = name;
        this.args = args;
    }

    /**
     * Evaluates each expression in list order into a new list.
     */
    public static ArrayList values(ArrayList exprs, CommandContext context, LoadRequest scope) {
        ArrayList values = new ArrayList();
        for (Object expr : exprs) {
            values.add(((Expr) expr).value(context, scope));
        }
        return values;
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        // The name is resolved before any argument is evaluated. A value that is not a CallTarget
        // fails with ClassCastException, and null fails when invoke is called.
        CallTarget target = (CallTarget) new VariableExpr(name).value(context, scope);
        // context.variables is passed as self and the current scope as scope, so the callee's
        // parameters are defined over the caller's scope.
        return new EvalResult(target.invoke(context, context.variables, scope, values(args, context, scope)));
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && name.equals(((CallExpr) obj).name) && args.equals(((CallExpr) obj).args);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, args);
    }
}
