/*
 * EvaluationException subclass that passes the scope, context, message and cause through
 * unchanged.
 */
package ads.bridge;

public class EvalException extends EvaluationException {
    public EvalException(LoadRequest scope, CommandContext context, String message, Throwable cause) {
        super(scope, context, message, cause);
    }
}
