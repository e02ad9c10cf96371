/*
 * Script expression that builds a list from element expressions.
 */
package ads.bridge;

import java.util.ArrayList;

public final class ArrayLiteralExpr extends Expr {
    public final ArrayList elements;

    public ArrayLiteralExpr(ArrayList elements) {
        this.elements = elements;
    }

    /**
     * Evaluates each element in order on every call, so the literal yields a fresh list each time.
     */
    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        return new EvalResult(CallExpr.values(elements, context, scope));
    }

    /**
     * Two literals are equal only when their element expression lists are equal as well.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && elements.equals(((ArrayLiteralExpr) obj).elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }
}
