/*
 * Expression node for a constant, tagged with a kind code.
 */
package ads.bridge;

import java.util.Objects;

public final class LiteralExpr extends Expr {
    public final Object value;
    public final int kind;

    public LiteralExpr(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    /**
     * Ignores the context and scope and yields the stored value on every evaluation.
     */
    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        return new EvalResult(value);
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only when super.equals accepts the other object and both kind and value match;
        // hashCode mixes the same two fields, so equal literals hash alike.
        return super.equals(obj) && kind == ((LiteralExpr) obj).kind && value.equals(((LiteralExpr) obj).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, kind);
    }
}
