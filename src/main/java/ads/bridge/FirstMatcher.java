package ads.bridge;

import android.webkit.WebViewClient;

public final class FirstMatcher implements Matcher {
    public FirstMatcher(int mode) {
    }

    @Override
    public final boolean matches(Object value) {
        return value instanceof WebViewClient;
    }
}
