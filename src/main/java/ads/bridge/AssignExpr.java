/*
 * Assigns a script variable and yields the assigned value.
 */
package ads.bridge;

import java.util.Objects;

public final class AssignExpr extends ValueExpr {
    public final VariableExpr target;
    public final Expr value;

    public AssignExpr(VariableExpr target, Expr value) {
        super(target.name);
        this.target = target;
        this.value = value;
    }

    /**
     * The value is evaluated first. If the name resolves to an existing entry, that entry is
     * updated; otherwise the name is defined in the current scope. The assigned value is returned,
     * so an assignment can also be used as an expression.
     */
    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        Object result = value.value(context, scope);
        ScopeEntry entry = scope.scope.lookup(name);
        if (entry == null) {
            scope.scope.define(name, result);
        } else {
            entry.value = result;
        }
        return new EvalResult(result);
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && Objects.equals(value, ((AssignExpr) obj).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }
}
