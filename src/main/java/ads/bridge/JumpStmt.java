/*
 * Control-flow statement whose result holds the statement itself, so enclosing loops can inspect
 * its kind; ForStmt treats kind 0 as break.
 */
package ads.bridge;

public final class JumpStmt extends Stmt {
    public final int kind;

    public JumpStmt(int kind) {
        this.kind = kind;
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        return new EvalResult(this);
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && kind == ((JumpStmt) obj).kind;
    }

    @Override
    public int hashCode() {
        // The hash is just the kind, matching equality on the kind.
        return kind;
    }
}
