/*
 * Indexing expression that reads from maps by key and from lists or arrays by integer position.
 */
package ads.bridge;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class IndexExpr extends Expr {
    public final Expr target;
    public final Expr index;

    public IndexExpr(Expr target, Expr index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        Object object = target.value(context, scope);
        Object key = index.value(context, scope);
        // Map lookups use the key as it is, so a missing key yields null rather than an error.
        if (object instanceof Map) {
            return new EvalResult(((Map) object).get(key));
        }
        // Other targets need a numeric index, which is truncated to int, so 2.7 reads element 2.
        // Out-of-range positions throw from List.get or Array.get.
        int at = ((Number) key).intValue();
        // A target that is neither a List nor an array makes Array.get throw
        // IllegalArgumentException.
        return new EvalResult(object instanceof List ? ((List) object).get(at) : Array.get(object, at));
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && target.equals(((IndexExpr) obj).target) && index.equals(((IndexExpr) obj).index);
    }

    @Override
    public int hashCode() {
        return Objects.hash(target, index);
    }
}
