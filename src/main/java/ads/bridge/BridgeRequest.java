/*
 * Immutable record of one bridge request: its id, a flag, a tracker and the WebView, with all but
 * the flag untyped.
 */
package ads.bridge;

public final class BridgeRequest {
    public final Object requestId;
    public final boolean flagged;
    public final Object tracker;
    public final Object webView;

    public BridgeRequest(Object requestId, boolean flagged, Object tracker, Object webView) {
        this.requestId = requestId;
        this.flagged = flagged;
        this.tracker = tracker;
        this.webView = webView;
    }
}
