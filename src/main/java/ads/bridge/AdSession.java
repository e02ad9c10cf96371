/*
 * Sends a JSON message into a WebView page, either through a WebViewFacade or by evaluating
 * script.
 */
package ads.bridge;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

public final class AdSession {
    public AdSessionState state;

    /**
     * Uses the facade when there is one. Otherwise webView must be non-null, and the message's
     * JSON text becomes the argument of a script call to onBridgeMessage. evaluateJavascript must
     * run on the UI thread, and a callback that is not a ValueCallback is dropped.
     */
    public final void sendMessage(JSONObject message, WebView webView, WebViewFacade facade, Object callback) {
        if (facade != null) {
            facade.postMessage(message, callback);
            return;
        }
        webView.evaluateJavascript("onBridgeMessage(" + message + ")",
                callback instanceof ValueCallback ? (ValueCallback) callback : null);
    }
}
