/*
 * Equality test that evaluates both operands, compares numbers by value and everything else with
 * Objects.equals.
 */
package ads.bridge;

import java.util.Objects;

public final class EqualityExpr extends OperatorExpr {
    public EqualityExpr(Expr left, Expr right, int op) {
        super(left, right, op);
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        Object a = left.value(context, scope);
        Object b = right.value(context, scope);
        // Numbers compare as doubles, so Integer 2 equals Double 2.0, which Objects.equals alone
        // would reject.
        boolean equal = a instanceof Number && b instanceof Number
                ? ((Number) a).doubleValue() == ((Number) b).doubleValue()
                : Objects.equals(a, b);
        // op 0 means equality; any other op inverts the result into inequality.
        return new EvalResult(equal == (op == 0));
    }
}
