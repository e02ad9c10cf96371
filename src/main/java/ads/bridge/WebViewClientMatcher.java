/*
 * Matches any WebViewClient, subclasses included; the mode argument is ignored and null never
 * matches.
 */
package ads.bridge;

import android.webkit.WebViewClient;

public final class WebViewClientMatcher implements Matcher {
    public WebViewClientMatcher(int mode) {
    }

    @Override
    public final boolean matches(Object value) {
        return value instanceof WebViewClient;
    }
}
