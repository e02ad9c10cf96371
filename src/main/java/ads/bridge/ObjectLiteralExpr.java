/*
 * Evaluates an object literal by evaluating each entry's expression and collecting the results in
 * a new HashMap under the same keys.
 */
package ads.bridge;

import java.util.HashMap;
import java.util.Map;

public final class ObjectLiteralExpr extends Expr {
    public final HashMap entries;

    public ObjectLiteralExpr(HashMap entries) {
        this.entries = entries;
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        HashMap values = new HashMap();
        // Each evaluation builds a fresh map, so separate evaluations never share results. Entries
        // are visited in HashMap order, so side effects in value expressions run in no fixed
        // order.
        for (Object entry : entries.entrySet()) {
            Map.Entry pair = (Map.Entry) entry;
            values.put(pair.getKey(), ((Expr) pair.getValue()).value(context, scope));
        }
        return new EvalResult(values);
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && entries.equals(((ObjectLiteralExpr) obj).entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }
}
