/*
 * Post-decrement: behaves like PostIncrementExpr but passes op 3 to the arithmetic step.
 */
package ads.bridge;

public final class PostDecrementExpr extends PostIncrementExpr {
    public PostDecrementExpr(VariableExpr target) {
        super(target, 3);
    }
}
