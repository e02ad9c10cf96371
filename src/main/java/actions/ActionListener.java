/*
 * Receives ad view events from the bridge: views shown, hidden, clicked and closed, a started
 * session, a loaded WebView, and an attached DelegatingWebViewClient. Each callback gets the
 * event's JSON, the view involved and the activity as a plain Object. As a RemoteCall, a listener
 * can also be reached through that interface.
 */
package actions;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

import ads.bridge.DelegatingWebViewClient;
import ads.bridge.SessionHolder;
import api.RemoteCall;

public interface ActionListener extends RemoteCall {
    void onViewShown(JSONObject json, View view, Object activity);

    void onSessionStarted(JSONObject json, View view, SessionHolder session, Object activity);

    void onViewHidden(JSONObject json, View view, Object activity);

    void onWebViewLoaded(JSONObject json, WebView view, Object activity);

    void onClientAttached(JSONObject json, View view, DelegatingWebViewClient client, Object activity);

    void onWebClientAttached(JSONObject json, WebView view, DelegatingWebViewClient client, Object activity);

    void onViewClicked(JSONObject json, View view, Object activity);

    void onViewClosed(JSONObject json, View view, Object activity);
}
