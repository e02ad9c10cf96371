/*
 * Evaluates a slice of a string or a list, with the start inclusive and the end exclusive, both
 * taken from numeric sub-expressions.
 */
package ads.bridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SliceExpr extends Expr {
    public final Expr target;
    public final Expr from;
    public final Expr to;

    public SliceExpr(Expr target, Expr from, Expr to) {
        this.target = target;
        this.from = from;
        this.to = to;
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        Object object = target.value(context, scope);
        // Both bounds must evaluate to Numbers; intValue truncates fractions, so 1.9 becomes 1.
        int start = ((Number) from.value(context, scope)).intValue();
        int end = ((Number) to.value(context, scope)).intValue();
        if (object instanceof String) {
            // For "hello" with bounds 1 and 3 the result is "el"; bounds out of range throw from
            // substring.
            return new EvalResult(((String) object).substring(start, end));
        }
        // Any target that is not a String is cast to List; the sublist is copied, so later changes
        // to the source do not reach the result.
        return new EvalResult(new ArrayList(((List) object).subList(start, end)));
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        SliceExpr other = (SliceExpr) obj;
        return target.equals(other.target) && from.equals(other.from) && to.equals(other.to);
    }

    @Override
    public int hashCode() {
        return Objects.hash(target, from, to);
    }
}
