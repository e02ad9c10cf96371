/*
 * Declares variables: each plain name is first defined as null in the current scope, and then
 * every item, names and others alike, is evaluated in order.
 */
package ads.bridge;

import java.util.ArrayList;

public final class VarStmt extends Stmt {
    public final ArrayList items;

    public VarStmt(ArrayList items) {
        this.items = items;
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        for (Object item : items) {
            if (item instanceof ValueExpr) {
                // Defining the name before evaluating the item means a lookup of that name during
                // its evaluation finds null instead of failing as undefined.
                scope.scope.define(((ValueExpr) item).name, null);
            }
            ((Expr) item).evaluate(context, scope);
        }
        return NEXT;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && items.equals(((VarStmt) obj).items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}
