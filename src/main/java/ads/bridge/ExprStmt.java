/*
 * Statement that evaluates an expression for its side effects and discards the value.
 */
package ads.bridge;

import java.util.Objects;

public final class ExprStmt extends Stmt {
    public final Expr expr;

    public ExprStmt(Expr expr) {
        this.expr = expr;
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        // A null expression is allowed and makes the statement a no-op.
        if (expr != null) {
            expr.evaluate(context, scope);
        }
        // Always returns NEXT, so enclosing loops and blocks carry on.
        return NEXT;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && Objects.equals(expr, ((ExprStmt) obj).expr);
    }

    @Override
    public int hashCode() {
        // Hashes only the expression, consistent with equals comparing only it.
        return Objects.hashCode(expr);
    }
}
