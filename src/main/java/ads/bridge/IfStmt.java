/*
 * Branch statement that evaluates its condition once and runs at most one of its two statements.
 */
package ads.bridge;

import java.util.Objects;

public final class IfStmt extends Stmt {
    public final Expr condition;
    public final Stmt then;
    public final Stmt otherwise;
    public final byte depth;

    public IfStmt(Expr condition, Stmt then, Stmt otherwise, byte depth) {
        this.condition = condition;
        this.then = then;
        this.otherwise = otherwise;
        this.depth = depth;
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        // Truth follows Expr.isTrue, so any non-null value, including 0, selects then.
        Stmt branch = Expr.isTrue(condition.value(context, scope)) ? then : otherwise;
        // A missing else branch yields NEXT, so execution continues after the if.
        return branch == null ? NEXT : branch.evaluate(context, scope);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        IfStmt other = (IfStmt) obj;
        // depth takes part in equality, so identical branches at different depths are unequal.
        // then must be non-null here, while otherwise may be null.
        return depth == other.depth && condition.equals(other.condition) && then.equals(other.then)
                && Objects.equals(otherwise, other.otherwise);
    }

    @Override
    public int hashCode() {
        // The hash uses the same four fields that equals compares.
        return Objects.hash(condition, then, otherwise, depth);
    }
}
