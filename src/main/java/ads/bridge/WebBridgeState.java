/*
 * Holds a WebView only through a weak reference, so this state never keeps the view alive and
 * viewRef.get() returns null once the view is collected.
 */
package ads.bridge;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;

public final class WebBridgeState {
    public static final String TAG = StringFog.decrypt("", "");
    public final WeakReference viewRef;

    public WebBridgeState(WebView webView) {
        this.viewRef = new WeakReference(webView);
    }
}
