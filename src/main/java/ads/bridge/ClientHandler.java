/*
 * Empty WebViewClient subclass that keeps the platform's default page-loading behavior.
 */
package ads.bridge;

import android.webkit.WebViewClient;

public final class ClientHandler extends WebViewClient {
}
