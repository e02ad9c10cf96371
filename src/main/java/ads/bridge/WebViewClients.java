/*
 * Finds the WebViewClient and WebChromeClient currently set on a WebView. On API 26 and later, a
 * settings flag (true if absent) allows a one-time check on a throwaway WebView; if the platform
 * getter returns the client that was set, the getter is used from then on. Otherwise probeClients,
 * run once per process, sets known delegate clients on a probe WebView. It then uses FieldSearch
 * to learn whether each delegate is reachable through the WebView's fields (direct) or through an
 * object found there (indirect). resolveClient replays that search on the real WebView, and static
 * flags hold each one-time result.
 */
package ads.bridge;

import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import config.SettingsStore;
import logging.TraceLogger;
import matchers.ChromeClientMatcher;
import services.FieldSearch;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class WebViewClients {
    /**
     * Cleared before the probe runs, so a failed probe is not retried and both probe results stay
     * as first built.
     */
    public static boolean clientProbePending = true;
    /**
     * Set false before its check starts, so each check runs once even if it throws, and the
     * matching supported flag then stays false.
     */
    public static boolean webViewClientCheckPending = true;
    public static boolean chromeClientCheckPending = true;
    public static boolean webViewClientSupported = false;
    public static boolean webChromeClientSupported = false;
    /**
     * While neither of its flags is set, resolveClient returns null without searching.
     */
    public static ProbeResult clientProbe = new ProbeResult();
    public static ProbeResult chromeClientProbe = new ProbeResult();
    public static final String logTag = StringFog.decrypt("", "");

    public static WebViewClient getWebViewClient(WebView webView) {
        Context context;
        // Below API 26 the platform getters are unavailable, so the reflective search is the sole
        // route.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            probeClients(webView.getContext());
            Invocation resolveClient = resolveClient(webView, new WebViewClientMatcher(3), clientProbe);
            if (resolveClient != null) {
                return (WebViewClient) resolveClient.getResult();
            }
            TraceLogger.log(StringFog.decrypt("", ""));
            return null;
        }
        SettingsStore settingsStore = getConfig();
        JSONObject settings;
        synchronized (settingsStore) {
            settings = (JSONObject) settingsStore.json;
        }
        // Both the check and the getter are skipped when the settings turn this flag off.
        if (settings.optBoolean(StringFog.decrypt("", ""), true)) {
            context = webView.getContext();
            // One-time check whether the platform getter returns the client that was set.
            if (webViewClientCheckPending) {
                try {
                    webViewClientCheckPending = false;
                    WebView webView2 = new WebView(context);
                    DelegatingWebViewClient delegatingWebViewClient = new DelegatingWebViewClient(null, new ClientHandler());
                    webView2.setWebViewClient(delegatingWebViewClient);
                    // An identity comparison: the getter must return the very delegate that was
                    // set.
                    webViewClientSupported = delegatingWebViewClient == webView2.getWebViewClient();
                } catch (Throwable error) {
                    LogUtil.logException(logTag, StringFog.decrypt("", ""), error, false);
                }
            }
            if (webViewClientSupported) {
                return webView.getWebViewClient();
            }
        }
        // Reached when the flag is off or the getter failed the check; a failed search is logged
        // and yields null.
        probeClients(webView.getContext());
        Invocation resolveClient2 = resolveClient(webView, new WebViewClientMatcher(3), clientProbe);
        if (resolveClient2 != null) {
            return (WebViewClient) resolveClient2.getResult();
        }
        TraceLogger.log(StringFog.decrypt("", ""));
        return null;
    }

    public static WebChromeClient getWebChromeClient(WebView webView) {
        Context context;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            probeClients(webView.getContext());
            Invocation resolveClient = resolveClient(webView, new ChromeClientMatcher(3), chromeClientProbe);
            if (resolveClient != null) {
                return (WebChromeClient) resolveClient.getResult();
            }
            TraceLogger.log(StringFog.decrypt("", ""));
            return null;
        }
        SettingsStore settingsStore = getConfig();
        JSONObject settings;
        synchronized (settingsStore) {
            settings = (JSONObject) settingsStore.json;
        }
        if (settings.optBoolean(StringFog.decrypt("", ""), true)) {
            context = webView.getContext();
            // One-time check whether the platform getter returns the chrome client that was set.
            if (chromeClientCheckPending) {
                chromeClientCheckPending = false;
                WebView webView2 = new WebView(context);
                ChromeClientDelegate chromeClientDelegate = new ChromeClientDelegate(new ChromeHandler());
                webView2.setWebChromeClient(chromeClientDelegate);
                webChromeClientSupported = chromeClientDelegate == webView2.getWebChromeClient();
            }
            if (webChromeClientSupported) {
                return webView.getWebChromeClient();
            }
        }
        probeClients(webView.getContext());
        Invocation resolveClient2 = resolveClient(webView, new ChromeClientMatcher(3), chromeClientProbe);
        if (resolveClient2 != null) {
            return (WebChromeClient) resolveClient2.getResult();
        }
        TraceLogger.log(StringFog.decrypt("", ""));
        return null;
    }

    /**
     * Synchronized on the class; returns the config held by the SdkHolder instance.
     */
    public static synchronized ConfigData getConfig() {
        return SdkHolder.get().config;
    }

    /**
     * Searches the probe WebView with the outer prefix list and the depthKey count (7 if unset); a
     * hit on commandHandler itself marks direct. Otherwise the found object is searched again with
     * the inner list and the innerDepthKey count (2 if unset), and a hit there marks indirect. No
     * hit leaves both unset.
     */
    public static ProbeResult probeClient(WebView webView, CommandHandler commandHandler, Matcher matcher) {
        ProbeResult probeResult = new ProbeResult();
        ConfigState configState = (ConfigState) getConfig().state;
        JSONArray optJSONArray = configState.json.optJSONArray(configState.prefixesKey);
        // The prefix list comes from the config JSON when that array is present, else from the
        // ConfigState defaults.
        List list = optJSONArray != null ? JsonUtils.parseList(optJSONArray) : configState.prefixes;
        ConfigState countState = (ConfigState) getConfig().state;
        Invocation invokeClient = invokeClient(webView, matcher, list, countState.json.optInt(countState.depthKey, 7));
        if (invokeClient != null) {
            Object result = invokeClient.getResult();
            if (result == commandHandler) {
                probeResult.direct = true;
            } else {
                ConfigState configState2 = (ConfigState) getConfig().state;
                JSONArray optJSONArray2 = configState2.json.optJSONArray(configState2.innerPrefixesKey);
                ArrayList list2 = optJSONArray2 != null ? JsonUtils.parseList(optJSONArray2) : configState2.innerPrefixes;
                ConfigState countState2 = (ConfigState) getConfig().state;
                Invocation invokeClient2 = invokeClient(result, matcher, list2, countState2.json.optInt(countState2.innerDepthKey, 2));
                if (invokeClient2 != null && invokeClient2.getResult() == commandHandler) {
                    probeResult.indirect = true;
                }
            }
        }
        return probeResult;
    }

    /**
     * Repeats the probe's outer search. For an indirect probe it goes one level deeper, and only
     * when the found object's class differs from the field's declared type, so a client stored
     * straight in that field is returned as found. Any exception is logged and gives null.
     */
    public static Invocation resolveClient(WebView webView, Matcher matcher, ProbeResult probeResult) {
        try {
            if (probeResult.direct || probeResult.indirect) {
                ConfigState configState = (ConfigState) getConfig().state;
                JSONArray optJSONArray = configState.json.optJSONArray(configState.prefixesKey);
                List list = optJSONArray != null ? JsonUtils.parseList(optJSONArray) : configState.prefixes;
                ConfigState countState = (ConfigState) getConfig().state;
                Invocation invokeClient = invokeClient(webView, matcher, list, countState.json.optInt(countState.depthKey, 7));
                if (probeResult.indirect && invokeClient != null) {
                    Object result = invokeClient.getResult();
                    if (result != null && !result.getClass().equals(invokeClient.field.getType())) {
                        ConfigState configState2 = (ConfigState) getConfig().state;
                        JSONArray optJSONArray2 = configState2.json.optJSONArray(configState2.innerPrefixesKey);
                        ArrayList list2 = optJSONArray2 != null ? JsonUtils.parseList(optJSONArray2) : configState2.innerPrefixes;
                        ConfigState countState2 = (ConfigState) getConfig().state;
                        invokeClient = invokeClient(result, matcher, list2, countState2.json.optInt(countState2.innerDepthKey, 2));
                    }
                }
                return invokeClient;
            }
        } catch (Throwable error) {
            LogUtil.logException(logTag, StringFog.decrypt("", ""), error, false);
        }
        return null;
    }

    /**
     * Packs the matcher, prefix list and count into an InvocationBuilder, with index -1 and the
     * matcher and ListArgs classes recorded, and hands it to the shared FieldSearch; callers treat
     * a null result as no match.
     */
    public static Invocation invokeClient(Object target, Matcher matcher, List list, int count) {
        FieldSearch fieldSearch = (FieldSearch) ManagerHolder.get().fieldSearch;
        ListArgs listArgs = new ListArgs(list, 0);
        InvocationBuilder invocationBuilder = new InvocationBuilder();
        InvocationParams invocationParams = (InvocationParams) invocationBuilder.params;
        invocationParams.index = -1;
        invocationBuilder.matcher = matcher;
        invocationBuilder.argList = listArgs;
        invocationParams.args = list;
        invocationParams.count = count;
        invocationParams.matcherClass = matcher.getClass();
        invocationParams.listArgsClass = ListArgs.class;
        return fieldSearch.find(target, invocationBuilder);
    }

    /**
     * One probe WebView carries both delegates, so a single setup yields both probe results, each
     * found by its own matcher.
     */
    public static void probeClients(Context context) {
        if (clientProbePending) {
            clientProbePending = false;
            try {
                WebView webView = new WebView(context);
                DelegatingWebViewClient delegatingWebViewClient = new DelegatingWebViewClient(null, new ClientHandler());
                webView.setWebViewClient(delegatingWebViewClient);
                ChromeClientDelegate chromeClientDelegate = new ChromeClientDelegate(new ChromeHandler());
                webView.setWebChromeClient(chromeClientDelegate);
                clientProbe = probeClient(webView, delegatingWebViewClient, new WebViewClientMatcher(3));
                chromeClientProbe = probeClient(webView, chromeClientDelegate, new ChromeClientMatcher(3));
            } catch (Throwable error) {
                LogUtil.logException(logTag, StringFog.decrypt("", ""), error, false);
            }
        }
    }
}
