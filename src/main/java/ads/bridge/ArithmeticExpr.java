/*
 * Evaluates binary arithmetic in the script language over Integer, Long and floating values.
 */
package ads.bridge;

public final class ArithmeticExpr extends OperatorExpr {
    public ArithmeticExpr(Expr left, Expr right, int op) {
        super(left, right, op);
    }

    /**
     * Op 0 divides, 1 multiplies, 2 takes the remainder, 3 subtracts, and any other value adds. If
     * either operand is not an Integer or Long, doubles are used, so 7.0 / 2 gives 3.5 and a zero
     * divisor gives infinity or NaN. Otherwise long math is used, and the result stays an Integer
     * only when both operands are Integers and it fits. So 7 / 2 gives 3, but 2147483647 + 1 gives
     * a Long. A zero divisor in long math throws ArithmeticException.
     */
    public static Object apply(Object a, Object b, int op) {
        Number x = (Number) a;
        Number y = (Number) b;
        if (!(x instanceof Integer || x instanceof Long) || !(y instanceof Integer || y instanceof Long)) {
            double p = x.doubleValue();
            double q = y.doubleValue();
            return op == 0 ? p / q : op == 1 ? p * q : op == 2 ? p % q : op == 3 ? p - q : p + q;
        }
        long p = x.longValue();
        long q = y.longValue();
        long result = op == 0 ? p / q : op == 1 ? p * q : op == 2 ? p % q : op == 3 ? p - q : p + q;
        if (x instanceof Long || y instanceof Long || result != (int) result) {
            return result;
        }
        return (int) result;
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        return new EvalResult(apply(left.value(context, scope), right.value(context, scope), op));
    }
}
