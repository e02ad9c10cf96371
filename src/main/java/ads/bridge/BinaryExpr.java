/*
 * Evaluates OR, AND and plus-style expressions in the script language.
 */
package ads.bridge;

public final class BinaryExpr extends OperatorExpr {
    public BinaryExpr(Expr left, Expr right, int op) {
        super(left, right, op);
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        Object a = left.value(context, scope);
        // Op 1 is OR and op 2 is AND. Each evaluates the right side only when the left side does
        // not decide the result; for OR, a true left side skips it.
        if (op == 1) {
            return new EvalResult(isTrue(a) || isTrue(right.value(context, scope)));
        }
        if (op == 2) {
            return new EvalResult(isTrue(a) && isTrue(right.value(context, scope)));
        }
        Object b = right.value(context, scope);
        // Any other op concatenates when either side is a String, so "a" and 1 give "a1".
        // Otherwise the numbers are added through ArithmeticExpr.
        if (a instanceof String || b instanceof String) {
            return new EvalResult(String.valueOf(a) + b);
        }
        return new EvalResult(ArithmeticExpr.apply(a, b, 4));
    }
}
