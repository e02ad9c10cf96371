package ads.bridge;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;

public final class WebBridgeState {
    public static final String TAG = StringFog.decrypt("", "");
    public final WeakReference viewRef;
    public final String name;

    public WebBridgeState(WebView webView, String name) {
        this.viewRef = new WeakReference(webView);
        this.name = name;
    }
}
