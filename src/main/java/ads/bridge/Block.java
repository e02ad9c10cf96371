/*
 * Sequence of script statements run as one statement at a given nesting depth.
 */
package ads.bridge;

import java.util.ArrayList;
import java.util.Objects;

public final class Block extends Stmt {
    public final ArrayList statements;
    public final byte depth;

    public Block(ArrayList statements, byte depth) {
        this.statements = statements;
        this.depth = depth;
    }

    /**
     * Runs the statements in order and stops at the first result that is not NEXT, handing that
     * result up. It returns NEXT only when every statement did.
     */
    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        for (Object statement : statements) {
            EvalResult result = ((Stmt) statement).evaluate(context, scope);
            if (result != NEXT) {
                return result;
            }
        }
        return NEXT;
    }

    @Override
    public boolean equals(Object obj) {
        // Blocks are equal only with the same depth and equal statement lists.
        return super.equals(obj) && depth == ((Block) obj).depth && statements.equals(((Block) obj).statements);
    }

    @Override
    public int hashCode() {
        return Objects.hash(statements, depth);
    }
}
