/*
 * Holds the bridge state for one WebView, a timeout controller, and a back-link to its binding.
 */
package ads.bridge;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class SessionState {
    /**
     * Keyed by WebView with weak keys, so an entry goes once its view is collected; the wrapper
     * synchronizes every call.
     */
    public static final Map sessions = Collections.synchronizedMap(new WeakHashMap());
    public final WebBridgeState state;
    public final TimeoutController timeout = new TimeoutController();
    public SessionBinding binding;

    public SessionState(WebView webView, String name) {
        this.state = new WebBridgeState(webView);
    }

    public final void release() {
        // The view is read before its reference is cleared, because the map entry is keyed by that
        // view.
        Object webView = this.state.viewRef.get();
        if (webView != null) {
            sessions.remove(webView);
        }
        this.state.viewRef.clear();
        this.binding = null;
    }
}
