/*
 * Evaluates both operands, then orders them numerically when both are numbers and through
 * Comparable otherwise.
 */
package ads.bridge;

public final class ComparisonExpr extends OperatorExpr {
    public ComparisonExpr(Expr left, Expr right, int op) {
        super(left, right, op);
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        Object a = left.value(context, scope);
        Object b = right.value(context, scope);
        // Numbers are widened to double so mixed types compare by value: Integer 3 against Double
        // 2.5 gives order 1. A null or non-Comparable left operand throws instead.
        int order = a instanceof Number && b instanceof Number
                ? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue())
                : ((Comparable) a).compareTo(b);
        // op selects the test: 0 is >=, 1 is >, 2 is <=, and any other value is <. For example,
        // order 1 with op 2 yields false.
        return new EvalResult(op == 0 ? order >= 0 : op == 1 ? order > 0 : op == 2 ? order <= 0 : order < 0);
    }
}
