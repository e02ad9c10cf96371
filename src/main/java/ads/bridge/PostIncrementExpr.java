/*
 * Postfix update of a variable that yields the value from before the update.
 */
package ads.bridge;

public class PostIncrementExpr extends Expr {
    public final VariableExpr target;
    public final int op;

    /**
     * Defaults to op 4; PostDecrementExpr reuses the package-private constructor with op 3.
     */
    public PostIncrementExpr(VariableExpr target) {
        this(target, 4);
    }

    PostIncrementExpr(VariableExpr target, int op) {
        this.target = target;
        this.op = op;
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        // Reads the old value first, writes ArithmeticExpr.apply(old, 1, op) into the variable's
        // scope entry, and then returns the old value. Example: with x holding 5, the expression
        // yields 5 while x takes apply(5, 1, op).
        Object old = target.value(context, scope);
        scope.scope.lookup(target.name).value = ArithmeticExpr.apply(old, 1, op);
        return new EvalResult(old);
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && target.equals(((PostIncrementExpr) obj).target);
    }

    @Override
    public int hashCode() {
        return target.hashCode();
    }
}
