/*
 * Parenthesized expression: evaluation hands off to the inner expression's evaluate and returns
 * its result unchanged, and equality and hashing also come from the inner expression.
 */
package ads.bridge;

public final class ParenExpr extends Expr {
    public final Expr inner;

    public ParenExpr(Expr inner) {
        this.inner = inner;
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        return inner.evaluate(context, scope);
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && inner.equals(((ParenExpr) obj).inner);
    }

    @Override
    public int hashCode() {
        return inner.hashCode();
    }
}
