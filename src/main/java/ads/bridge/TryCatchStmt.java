/*
 * Runs the body block, and if it throws an EvaluationException, binds that exception to the error
 * variable's name and runs the handler block instead.
 */
package ads.bridge;

import java.util.Objects;

public final class TryCatchStmt extends Stmt {
    public final Block body;
    public final Block handler;
    public final VariableExpr error;

    public TryCatchStmt(Block body, Block handler, VariableExpr error) {
        this.body = body;
        this.handler = handler;
        this.error = error;
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        try {
            return body.evaluate(context, scope);
        } catch (EvaluationException e) {
            // The exception is defined in the current scope, so it stays visible after the handler
            // and replaces any entry of the same name in that scope.
            scope.scope.define(error.name, e);
            return handler.evaluate(context, scope);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        TryCatchStmt other = (TryCatchStmt) obj;
        return body.equals(other.body) && handler.equals(other.handler) && error.equals(other.error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(body, handler, error);
    }
}
