/*
 * Matches any WebChromeClient, subclasses included; mode is ignored and null never matches.
 */
package matchers;

import android.webkit.WebChromeClient;

import ads.bridge.Matcher;

public final class ChromeClientMatcher implements Matcher {
    public ChromeClientMatcher(int mode) {
    }

    @Override
    public final boolean matches(Object value) {
        return value instanceof WebChromeClient;
    }
}
