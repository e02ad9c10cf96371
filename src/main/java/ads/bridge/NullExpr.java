/*
 * Singleton expression that always evaluates to null; the private constructor keeps INSTANCE the
 * only one.
 */
package ads.bridge;

public final class NullExpr extends Expr {
    public static final NullExpr INSTANCE = new NullExpr();

    private NullExpr() {
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        return new EvalResult(null);
    }
}
