/*
 * The base for view trackers. It holds the class to look for, the scan options and a list of
 * tracked views. publish hands found views to onViewsFound, and each lifecycle hook forwards its
 * JSON to the shared controller's dispatcher under a decrypted event name. The view, activity,
 * session and client arguments are not used by these hooks.
 */
package ads.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ViewTracker {
    /**
     * View matches any view.
     */
    public Class targetClass = View.class;
    /**
     * Non-recursive, with no posting and no include or exclude lists, which ViewScanner treats as
     * accepting every class.
     */
    public TrackerOptions options = new TrackerOptions(false, false, null, null);
    public final ArrayList trackedViews = new ArrayList<>();

    public static void publish(ViewTracker tracker, List views) {
        tracker.onViewsFound(views);
    }

    /**
     * Does nothing here; Task kind 2 reaches it through publish.
     */
    public void onViewsFound(List views) {
    }

    private static void send(String event, JSONObject json) {
        // SdkInstance.instance must be set before any hook runs, because it is read without a null
        // check.
        SdkInstance.instance.controller.dispatcher.dispatch(event, json, null, null);
    }

    public void onViewShown(JSONObject json, WebView view, Activity activity) {
        send(StringFog.decrypt("", ""), json);
    }

    public void onSessionStarted(JSONObject json, WebView view, SessionHolder session, Activity activity) {
        send(StringFog.decrypt("", ""), json);
    }

    public void onViewHidden(JSONObject json, WebView view, Activity activity) {
        send(StringFog.decrypt("", ""), json);
    }

    public void onWebViewLoaded(JSONObject json, WebView view, Activity activity) {
        send(StringFog.decrypt("", ""), json);
    }

    public void onClientAttached(JSONObject json, WebView view, DelegatingWebViewClient client, Activity activity) {
        send(StringFog.decrypt("", ""), json);
    }

    public void onWebClientAttached(JSONObject json, WebView view, DelegatingWebViewClient client, Activity activity) {
        send(StringFog.decrypt("", ""), json);
    }

    public void onViewClicked(JSONObject json, WebView view, Activity activity) {
        send(StringFog.decrypt("", ""), json);
    }

    public void onViewClosed(JSONObject json, WebView view, Activity activity) {
        send(StringFog.decrypt("", ""), json);
    }
}
