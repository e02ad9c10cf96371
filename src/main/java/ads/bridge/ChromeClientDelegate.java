/*
 * Forwards page progress to a wrapped WebChromeClient and answers bridge commands only by
 * reporting them as errors.
 */
package ads.bridge;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.ArrayList;

import credentials.CredentialBridge;

public final class ChromeClientDelegate extends WebChromeClient implements CommandHandler {
    public final WebChromeClient handler;

    public ChromeClientDelegate(WebChromeClient handler) {
        this.handler = handler;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Every update goes straight to the wrapped client, so a null handler throws on the first
        // progress change.
        this.handler.onProgressChanged(view, newProgress);
    }

    @Override
    public final Object handleCommand(LoadRequest request, String command, ArrayList args, CredentialBridge credentials, CommandContext context) {
        // The command is never carried out: a CommandTask reports the tag and command name against
        // the request id, and the command's result is null.
        new CommandTask(request, context, WebViewClients.logTag, command, 0).report(request.getId());
        return null;
    }
}
