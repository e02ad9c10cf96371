package matchers;

import android.webkit.WebChromeClient;

import ads.bridge.Matcher;

public final class ChromeClientMatcher implements Matcher {
    public final int mode;

    public ChromeClientMatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean matches(Object value) {
        return value instanceof WebChromeClient;
    }
}
