/*
 * Bridge command contract with two interchangeable entry points that call each other by default.
 */
package ads.bridge;

import java.util.ArrayList;

import credentials.CredentialBridge;

public interface CommandHandler {
    /**
     * The two defaults delegate to each other, so an implementation must override at least one;
     * otherwise the first call recurses until StackOverflowError. This default also requires the
     * context to be a ConfigHolder, or the cast throws ClassCastException.
     */
    default Object handle(LoadRequest request, String command, ArrayList args, CredentialBridge credentials, ConfigHolder holder) {
        return handleCommand(request, command, args, credentials, holder);
    }

    default Object handleCommand(LoadRequest request, String command, ArrayList args, CredentialBridge credentials, CommandContext context) {
        return handle(request, command, args, credentials, (ConfigHolder) context);
    }
}
