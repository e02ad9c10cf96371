/*
 * Keeps a tag and a command name and reports them together as an error entry for a source string;
 * the request, context and kind arguments are not stored.
 */
package ads.bridge;

public final class CommandTask {
    public final String tag;
    public final String command;

    public CommandTask(LoadRequest request, CommandContext context, String tag, String command, int kind) {
        this.tag = tag;
        this.command = command;
    }

    public final void report(String source) {
        ErrorReporter.reportError(this.tag + " " + this.command, source, null, null);
    }

    /**
     * execute adds nothing beyond report.
     */
    public final void execute(String source) {
        report(source);
    }
}
