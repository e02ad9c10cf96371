package ads.bridge;

public final class ConstantExpr extends Expr {
    public static final ConstantExpr INSTANCE = new ConstantExpr();

    private ConstantExpr() {
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        return new EvalResult(null);
    }
}
