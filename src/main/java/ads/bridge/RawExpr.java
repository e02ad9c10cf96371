/*
 * Expression for raw text: evaluation returns the stored string unchanged, and equality and
 * hashing use that text.
 */
package ads.bridge;

public final class RawExpr extends Expr {
    public final String text;

    public RawExpr(String text) {
        this.text = text;
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        return new EvalResult(text);
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && text.equals(((RawExpr) obj).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
