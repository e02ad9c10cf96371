// Stand-in for WorkManager's shortened helper class androidx.work.a_2 (calls WebViewClient.onRenderProcessGone).
package androidx.work;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class a_2 {
    public static boolean t(WebViewClient client, WebView view, RenderProcessGoneDetail detail) {
        return client.onRenderProcessGone(view, detail);
    }
}
