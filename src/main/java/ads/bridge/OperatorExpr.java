/*
 * Base for binary operator expressions that hold left and right operands and an op code.
 */
package ads.bridge;

import java.util.Objects;

public abstract class OperatorExpr extends Expr {
    public final Expr left;
    public final Expr right;
    public final int op;

    public OperatorExpr(Expr left, Expr right, int op) {
        this.left = left;
        this.right = right;
        this.op = op;
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        OperatorExpr other = (OperatorExpr) obj;
        // Objects.equals tolerates a null operand on either side. hashCode includes getClass, so
        // different subclasses with identical operands tend to hash apart.
        return op == other.op && Objects.equals(left, other.left) && Objects.equals(right, other.right);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), left, right, op);
    }
}
