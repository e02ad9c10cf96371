/*
 * Reads a variable by searching the scope chain outward; an undefined name throws an EvalException
 * that names it.
 */
package ads.bridge;

public final class VariableExpr extends ValueExpr {
    public VariableExpr(String name) {
        super(name);
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        ScopeEntry entry = scope.scope.lookup(name);
        if (entry == null) {
            throw new EvalException(scope, context, "undefined " + name, null);
        }
        // A name defined as null gives null, which is different from being undefined.
        return new EvalResult(entry.value);
    }
}
