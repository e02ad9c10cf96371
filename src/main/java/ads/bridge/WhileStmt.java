/*
 * A ForStmt built from only a condition and a body, passing null for the other two slots.
 */
package ads.bridge;

public final class WhileStmt extends ForStmt {
    public WhileStmt(Expr condition, Stmt body) {
        super(null, condition, null, body);
    }
}
