/*
 * Ternary expression node that evaluates its condition and then only the chosen branch, with
 * equality based on all three parts.
 */
package ads.bridge;

import java.util.Objects;

public final class ConditionalExpr extends Expr {
    public final Expr condition;
    public final Expr whenTrue;
    public final Expr whenFalse;

    public ConditionalExpr(Expr condition, Expr whenTrue, Expr whenFalse) {
        this.condition = condition;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        // Only one branch is evaluated, so side effects in the other never run. isTrue counts any
        // non-null, non-Boolean value as true, so a condition that yields 0 still picks whenTrue.
        return (isTrue(condition.value(context, scope)) ? whenTrue : whenFalse).evaluate(context, scope);
    }

    @Override
    public boolean equals(Object obj) {
        // The cast below depends on the base check having already rejected objects of any other
        // type.
        if (!super.equals(obj)) {
            return false;
        }
        ConditionalExpr other = (ConditionalExpr) obj;
        return condition.equals(other.condition) && whenTrue.equals(other.whenTrue) && whenFalse.equals(other.whenFalse);
    }

    @Override
    public int hashCode() {
        // The hash uses the same three parts that equals compares, which keeps equal nodes in the
        // same hash bucket.
        return Objects.hash(condition, whenTrue, whenFalse);
    }
}
