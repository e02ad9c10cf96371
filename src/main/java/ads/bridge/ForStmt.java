/*
 * C-style loop node that runs init once, then repeats body and step while the condition holds,
 * with break and continue handled through JumpStmt.
 */
package ads.bridge;

import java.util.Objects;

public class ForStmt extends Stmt {
    public final Expr init;
    public final Expr condition;
    public final Expr step;
    public final Stmt body;

    public ForStmt(Expr init, Expr condition, Expr step, Stmt body) {
        this.init = init;
        this.condition = condition;
        this.step = step;
        this.body = body;
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        if (init != null) {
            init.evaluate(context, scope);
        }
        // A null condition loops until the body breaks or returns something other than NEXT. For
        // example, with condition i < 3 and step i++, starting from 0, the body runs three times.
        while (condition == null || Expr.isTrue(condition.value(context, scope))) {
            EvalResult result = body.evaluate(context, scope);
            // A JumpStmt of kind 0 ends the loop; any other jump kind falls through to the step
            // and acts as continue.
            if (result.value instanceof JumpStmt) {
                if (((JumpStmt) result.value).kind == 0) {
                    break;
                }
            } else if (result != NEXT) {
                return result;
            }
            // The step runs after each normal or continued iteration, but not after a break.
            if (step != null) {
                step.evaluate(context, scope);
            }
        }
        return NEXT;
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        ForStmt other = (ForStmt) obj;
        // body is compared directly and so must be non-null, while the optional parts use
        // null-safe comparison.
        return Objects.equals(init, other.init) && Objects.equals(condition, other.condition)
                && Objects.equals(step, other.step) && body.equals(other.body);
    }

    @Override
    public int hashCode() {
        return Objects.hash(init, condition, step, body);
    }
}
