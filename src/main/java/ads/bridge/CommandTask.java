package ads.bridge;

public final class CommandTask {
    public final LoadRequest request;
    public final CommandContext context;
    public final String tag;
    public final String command;
    public final int kind;

    public CommandTask(LoadRequest request, CommandContext context, String tag, String command, int kind) {
        this.request = request;
        this.context = context;
        this.tag = tag;
        this.command = command;
        this.kind = kind;
    }

    public final void report(String source) {
        ErrorReporter.reportError(this.tag + " " + this.command, source, null, null);
    }

    public final void execute(String source) {
        report(source);
    }
}
