/*
 * Unchecked evaluation failure; the scope and context are accepted, but only the message and cause
 * are kept.
 */
package ads.bridge;

public class EvaluationException extends RuntimeException {
    public EvaluationException(LoadRequest scope, CommandContext context, String message, Throwable cause) {
        super(message, cause);
    }
}
