/*
 * A statement that yields the value of its expression, wrapped in an EvalResult, as its result.
 */
package ads.bridge;

import java.util.Objects;

public final class ReturnStmt extends Stmt {
    public final Expr value;

    public ReturnStmt(Expr value) {
        this.value = value;
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        // A return with no expression gives a result holding null rather than failing.
        return new EvalResult(value == null ? null : value.value(context, scope));
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && Objects.equals(value, ((ReturnStmt) obj).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
