package ads.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ViewTracker {
    public Class targetClass = View.class;
    public TrackerOptions options = new TrackerOptions(false, false, null, null);
    public final ArrayList trackedViews = new ArrayList<>();

    public static void publish(ViewTracker tracker, List views) {
        tracker.onViewsFound(views);
    }

    public void onViewsFound(List views) {
    }

    public void onViewShown(JSONObject json, WebView view, Activity activity) {
    }

    public void onSessionStarted(JSONObject json, WebView view, SessionHolder session, Activity activity) {
    }

    public void onViewHidden(JSONObject json, WebView view, Activity activity) {
    }

    public void onWebViewLoaded(JSONObject json, WebView view, Activity activity) {
    }

    public void onClientAttached(JSONObject json, WebView view, DelegatingWebViewClient client, Activity activity) {
    }

    public void onWebClientAttached(JSONObject json, WebView view, DelegatingWebViewClient client, Activity activity) {
    }

    public void onViewClicked(JSONObject json, WebView view, Activity activity) {
    }

    public void onViewClosed(JSONObject json, WebView view, Activity activity) {
    }
}
