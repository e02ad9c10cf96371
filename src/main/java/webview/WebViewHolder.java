/*
 * Immutable holder of one WebView reference.
 */
package webview;

import android.webkit.WebView;

public final class WebViewHolder {
    public final WebView webView;

    public WebViewHolder(WebView webView) {
        this.webView = webView;
    }
}
