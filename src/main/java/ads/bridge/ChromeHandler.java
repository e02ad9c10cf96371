/*
 * Empty WebChromeClient subclass that keeps all of the platform class's default behavior.
 */
package ads.bridge;

import android.webkit.WebChromeClient;

public final class ChromeHandler extends WebChromeClient {
}
