package ads.bridge;

public class EvaluationException extends RuntimeException {
    public final LoadRequest scope;
    public final CommandContext context;

    public EvaluationException(LoadRequest scope, CommandContext context, String message, Throwable cause) {
        super(message, cause);
        this.scope = scope;
        this.context = context;
    }
}
