/*
 * Logical negation: evaluates the operand and inverts its truthiness as judged by isTrue, so the
 * result is always a Boolean.
 */
package ads.bridge;

public final class NotExpr extends Expr {
    public final Expr operand;

    public NotExpr(Expr operand) {
        this.operand = operand;
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        return new EvalResult(!isTrue(operand.value(context, scope)));
    }

    /**
     * Equality and hashing come from the operand alone.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && operand.equals(((NotExpr) obj).operand);
    }

    @Override
    public int hashCode() {
        return operand.hashCode();
    }
}
