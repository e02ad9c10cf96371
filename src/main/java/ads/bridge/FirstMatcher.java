package ads.bridge;

import android.webkit.WebViewClient;

public final class FirstMatcher implements Matcher {
    public final int mode;

    public FirstMatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean matches(Object value) {
        return value instanceof WebViewClient;
    }
}
