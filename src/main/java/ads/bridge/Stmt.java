/*
 * The base for statements; NEXT is a shared result holding null, which VarStmt returns.
 */
package ads.bridge;

public abstract class Stmt extends Evaluable {
    public static final EvalResult NEXT = new EvalResult(null);
}
