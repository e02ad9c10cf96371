/*
 * Robolectric tests of the web bridge. They cover JsBridgeHandlers node factories and their
 * argument order, interface proxies, and click, touch and media listener wrapping. They also cover
 * WebView sessions and clients, DelegatingWebViewClient ordering, the WebViewClients reflective
 * probe, and each ActivityLifecycleHandler type. Recorder stands in for script targets by copying
 * every argument list it receives, and Client logs each callback under its name. A trailing true
 * argument, added by flagged, is the flag most helpers read: with it they call at once or install
 * the callback directly, and without it they post to the main looper. reset re-enables logging and
 * clears ShadowLog after each test because AdState is a shared singleton.
 */
package ads.bridge;

import static org.junit.Assert.*;
import static ads.bridge.JsBridgeHandlers.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.*;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import credentials.CredentialBridge;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WebBridgeTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    private final JsBridgeHandlers bridge = new JsBridgeHandlers(0);
    private final LoadRequest request = new LoadRequest(null);
    private final CommandContext context = new CommandContext();
    private final Recorder target = new Recorder();

    /**
     * A call target that records a copy of each argument list and returns answer, or throws it
     * when it is a RuntimeException.
     */
    static final class Recorder extends CallTarget {
        final List<List> calls = new ArrayList<>();
        Object answer;

        Recorder() {
            super("rec", null, null);
        }

        @Override
        public Object invoke(CommandContext context, Object self, Object scope, List args) {
            // The list is copied so later changes by the caller do not alter what was recorded.
            calls.add(new ArrayList(args));
            if (answer instanceof RuntimeException) {
                throw (RuntimeException) answer;
            }
            return answer;
        }
    }

    /**
     * add logs "name:event" and returns handles, so each override reports that fixed answer. The
     * client named "bad" throws after logging onPageFinished.
     */
    static final class Client extends WebViewClient {
        final List<String> log;
        final String name;
        final boolean handles;

        Client(List<String> log, String name, boolean handles) {
            this.log = log;
            this.name = name;
            this.handles = handles;
        }

        boolean add(String event) {
            log.add(name + ":" + event);
            return handles;
        }
        @Override public void onPageStarted(WebView v, String url, android.graphics.Bitmap icon) { add("started"); }
        @Override public void onPageFinished(WebView v, String url) {
            add("finished");
            if ("bad".equals(name)) {
                throw new IllegalStateException("boom");
            }
        }
        @Override public void onReceivedError(WebView v, int code, String d, String url) { add("error" + code); }
        @Override public void onReceivedError(WebView v, WebResourceRequest r, WebResourceError e) { add("resourceError"); }
        @Override public boolean shouldOverrideUrlLoading(WebView v, String url) { return add("url"); }
        @Override public boolean shouldOverrideUrlLoading(WebView v, WebResourceRequest r) { return add("request"); }
        @Override public WebResourceResponse shouldInterceptRequest(WebView v, WebResourceRequest r) {
            add("intercept");
            return null;
        }
        @Override public boolean shouldOverrideKeyEvent(WebView v, KeyEvent event) { return add("key"); }
        /**
         * The event is still logged, but this override always returns false whatever handles is.
         */
        @Override public boolean onRenderProcessGone(WebView v, RenderProcessGoneDetail d) { return add("gone") && false; }
    }

    @After
    public void reset() {
        AdState.getInstance().loggingDisabled = false;
        ShadowLog.clear();
    }

    private static ArrayList args(Object... values) {
        return new ArrayList(java.util.Arrays.asList(values));
    }

    /**
     * Appends true only when flag is set, which supplies the optional trailing flag argument.
     */
    private static ArrayList flagged(boolean flag, Object... values) {
        ArrayList list = args(values);
        if (flag) {
            list.add(true);
        }
        return list;
    }

    private static boolean logged(String text) {
        // Matches any logged message that contains the text. Entries without a message are
        // skipped.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg != null && item.msg.contains(text));
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void s3_callNodesPutEventValuesFirst() throws Exception {
        // With the trailing true the target is called during run. Without it the call is posted,
        // so only one call is recorded before idle.
        var flagged = bridge.createFlaggedNode(request, context, args(target, "x", true));
        flagged.run();
        var posted = bridge.createFlaggedNode(request, context, args(target, "x"));
        posted.run();
        assertEquals(1, target.calls.size());
        idle();
        var plain = bridge.createPlainNode(request, context, args(target, "x"));
        target.answer = new JSONObject().put("k", 1);
        plain.call();
        var event = bridge.createEventNode(request, context, args(target, "x"));
        var payload = new JSONObject();
        // The event node returns whatever the target returns.
        assertSame(target.answer, event.onEvent("e", payload));
        var flaggedEvent = bridge.createFlaggedEventNode(request, context, args(target, "x", true));
        flaggedEvent.onEvent("f", payload);
        var callback = bridge.createCallbackNode(request, context, args(target, "x"));
        callback.onReceiveValue(7);
        var list = bridge.createListNode(request, context, args(target, "x"));
        list.accept(List.of(1, 2));
        var collection = bridge.createCollectionNode(request, context, args(target, "x"));
        collection.apply(List.of(3));
        // Every node passes itself first, then the values of its event, then the bound extra
        // arguments and flag. A list's elements are spread out, while a collection is passed as
        // one argument.
        assertEquals(List.of(
                args(flagged, "x", true), args(posted, "x"), args(plain, "x"), args(event, "e", payload, "x"),
                args(flaggedEvent, "f", payload, "x", true), args(callback, 7, "x"), args(list, 1, 2, "x"),
                args(collection, List.of(3), "x")), target.calls);

        var failures = new Recorder();
        target.calls.clear();
        // Success goes to the first target and failure to the second. Both get the bound "y" and
        // flag.
        var dual = bridge.createDualTargetNode(request, context, args(target, failures, "y", true));
        dual.onSuccess("ok");
        var error = new Exception("no");
        dual.onFailure(error);
        assertEquals(List.of(args(dual, "ok", "y", true)), target.calls);
        assertEquals(List.of(args(dual, error, "y", true)), failures.calls);

        target.calls.clear();
        // The list argument is spread into the call, a missing list gives an empty call, and a
        // null target gives no runnable at all.
        createBoundCall(request, context, args(target, List.of(1, 2))).run();
        createBoundCall(request, context, args(target)).run();
        assertEquals(List.of(args(1, 2), args()), target.calls);
        assertNull(createBoundCall(request, context, args((Object) null)));

        // The array's values come first, then the list. A null list leaves only the array.
        assertEquals(args("a", "b"), concatArgs(bridge, List.of("b"), new Object[]{"a"}));
        assertEquals(args("a"), concatArgs(bridge, null, new Object[]{"a"}));
        // The flag is read at the given index and counts only when it is true.
        assertTrue(hasFlag(1, args("x", true)));
        assertFalse(hasFlag(1, args("x")));
        assertEquals("v", provideValue(args((ValueProvider) () -> "v")));
        assertNull(provideValue(args((Object) null)));
    }

    @Test
    public void s4_interfaceProxyTellsListenerThenCallsTarget() {
        AdState.getInstance().loggingDisabled = true;
        int[] runs = new int[1];
        Runnable delegate = () -> runs[0]++;
        // The arguments are the interface, the delegate, the flag and the name used in the log
        // text.
        Object proxy = bridge.createInterfaceProxy(request, args(Runnable.class, delegate, true, "task"));
        ((Runnable) proxy).run();
        assertEquals(1, runs[0]);
        // The call is logged as name.method even though loggingDisabled is set.
        assertTrue(logged("task.run"));
        assertTrue(proxy instanceof ValueProvider);
        // The proxy also implements ValueProvider, which tells it apart from the raw delegate.
        assertTrue(isValueProviderProxy(args(proxy)));
        assertFalse(isValueProviderProxy(args(delegate)));
    }

    @Test
    public void s5_listenersWrappedOnceAndMediaCallbacksBound() {
        List<String> seen = new ArrayList<>();
        ClickCallback click = (listener, view) -> seen.add("click");
        TouchCallback touch = (listener, view, event) -> seen.add("touch");
        // The flag true pass runs first. With the flag the callback runs before the view's own
        // listener, giving click, own. Without it the callback is posted and runs after, giving
        // own, click.
        for (boolean flag : new boolean[]{true, false}) {
            var view = new View(app);
            view.setOnClickListener(v -> seen.add("own"));
            wrapClickListener(flagged(flag, view, click));
            var wrapped = getClickListener(args(view));
            // A view that is already wrapped keeps its wrapper, so wrapping twice does not chain
            // two trackers.
            wrapClickListener(args(view, click, true));
            assertSame(wrapped, getClickListener(args(view)));
            view.performClick();
            wrapTouchListener(flagged(flag, view, touch));
            getTouchListener(args(view)).onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            idle();
        }
        assertEquals(List.of("click", "own", "touch", "own", "click", "touch"), seen);

        seen.clear();
        MediaCompletionCallback completion = p -> seen.add("complete");
        MediaErrorCallback error = (p, what, extra) -> seen.add("error" + what);
        MediaErrorListener errorListener = (host, p, what, extra) -> seen.add("listener" + what);
        MediaPlayerListener playerListener = (event, p) -> seen.add(event.name());
        for (boolean flag : new boolean[]{true, false}) {
            var player = new MediaPlayer();
            bindCompletionCallback(flagged(flag, player, completion));
            // With the flag the callback itself becomes the completion listener, and without it
            // something else is installed.
            assertEquals(flag, shadowOf(player).getOnCompletionListener() == completion);
            shadowOf(player).invokeCompletionListener();
            bindErrorCallback(flagged(flag, player, error));
            shadowOf(player).invokeErrorListener(1, 0);
            bindErrorListener(flagged(flag, player, errorListener));
            shadowOf(player).invokeErrorListener(2, 0);
            bindPlayerListener(flagged(flag, player, playerListener));
            shadowOf(player).invokePreparedListener();
            idle();
        }
        // Without the flag each error also produces a complete entry. MediaPlayer calls the
        // completion listener when the error listener returns false, whereas the flagged callbacks
        // return true from add.
        assertEquals(List.of("complete", "error1", "listener2", "PREPARED",
                "complete", "error1", "complete", "listener2", "complete", "PREPARED"), seen);

        var player = new MediaPlayer();
        var forwarder = bridge.createPlayerForwarder(request, context, args(target, "x"));
        forwarder.onEvent(MediaEvent.COMPLETED, player);
        // The forwarder passes itself, the event, the player and then the bound extra "x".
        assertEquals(args(forwarder, MediaEvent.COMPLETED, player, "x"), target.calls.get(0));

        target.calls.clear();
        var view = new View(app);
        var holder = new ConfigHolder("n", bridge);
        var sync = new LayoutChangeListener2(bridge, target, request, holder, List.of("x"), true);
        // The true listener calls at once and the false one posts, so only one call exists before
        // idle.
        sync.onLayoutChange(view, 1, 2, 3, 4, 5, 6, 7, 8);
        var later = new LayoutChangeListener2(bridge, target, request, holder, List.of("x"), false);
        later.onLayoutChange(view, 1, 2, 3, 4, 5, 6, 7, 8);
        assertEquals(1, target.calls.size());
        idle();
        assertEquals(List.of(args(sync, view, 1, 2, 3, 4, 5, 6, 7, 8, "x"), args(later, view, 1, 2, 3, 4, 5, 6, 7, 8, "x")),
                target.calls);
        AdState.getInstance().loggingDisabled = true;
        target.answer = new IllegalStateException("layout failed");
        // A target that throws during a layout change has its exception logged rather than thrown,
        // even with logging disabled.
        sync.onLayoutChange(view, 1, 2, 3, 4, 5, 6, 7, 8);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.throwable == target.answer));
    }

    @Test
    public void s6_sessionsClientsAndMessageSources() {
        var webView = new WebView(app);
        // Sessions are kept per WebView, so the same view gives the same session and a new view
        // gives a new one.
        var session = getOrCreateSession(args(webView));
        assertSame(session, getOrCreateSession(args(webView)));
        assertNotSame(session, getOrCreateSession(args(new WebView(app))));
        checkChromeClient(args(session));
        // Checking the chrome client links the session's binding back to the session.
        assertSame(session, session.binding.session);
        // Releasing removes the session from the map, so the next lookup builds a fresh one.
        releaseSession(args(session));
        assertFalse(SessionState.sessions.containsKey(webView));
        assertNotSame(session, getOrCreateSession(args(webView)));

        var client = new WebViewClient();
        var chrome = new WebChromeClient();
        webView.setWebViewClient(client);
        webView.setWebChromeClient(chrome);
        assertSame(client, getWebViewClient(args(webView)));
        assertSame(chrome, getWebChromeClient(args(webView)));

        MessageSource source = message -> { };
        attachMessageSource(args(source));
        // Attaching is posted to the main looper, so the hub only holds the source after idle.
        // Detaching works the same way.
        idle();
        assertTrue(MessageHub.getInstance().sources.contains(source));
        detachMessageSource(args(source));
        idle();
        assertFalse(MessageHub.getInstance().sources.contains(source));
    }

    @Test
    public void s7_settingsHandlerFirstBranchAndUnknownCommand() {
        var handler = new SettingsCommandHandler(1, new ArrayList());
        var holder = new ConfigHolder("n", bridge);
        // The first branch stores 5 as the base limit inside the composite config value and
        // returns the handler itself.
        assertSame(handler, handler.handle(request, "", args(5), null, holder));
        assertEquals(5, ((LimitConfig) ((CompositeValue) handler.settings.config.value).payload).baseLimit);
        // An unknown command returns null and logs its name.
        assertNull(handler.handle(request, "unknownCommand", args(), null, holder));
        assertTrue(logged("unknownCommand"));
    }

    @Test
    public void w1_delegatingClientCallsPrimaryThenFallback() {
        AdState.getInstance().loggingDisabled = true;
        var view = new WebView(app);
        WebResourceRequest req = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{WebResourceRequest.class},
                (p, m, a) -> m.getReturnType() == boolean.class ? false : m.getReturnType() == Uri.class ? Uri.parse("u") : null);
        List<String> log = new ArrayList<>();
        // The second argument is the primary and the first is the fallback, so each callback logs
        // "p" before "f".
        var both = new DelegatingWebViewClient(new Client(log, "f", false), new Client(log, "p", false));
        var alone = new DelegatingWebViewClient(null, new Client(log, "p", false));
        for (DelegatingWebViewClient client : List.of(both, alone)) {
            client.onPageStarted(view, "u", null);
            client.onPageFinished(view, "u");
            client.onReceivedError(view, 3, "d", "u");
            client.onReceivedError(view, req, null);
            assertFalse(client.shouldOverrideUrlLoading(view, "u"));
            assertFalse(client.shouldOverrideUrlLoading(view, req));
            assertNull(client.shouldInterceptRequest(view, req));
            assertFalse(client.shouldOverrideKeyEvent(view, new KeyEvent(0, 0)));
            // With a fallback the result stays false, while the client with no fallback returns
            // true.
            assertEquals(client == alone, client.onRenderProcessGone(view, null));
        }
        assertEquals(List.of("p:started", "f:started", "p:finished", "f:finished", "p:error3", "f:error3",
                "p:resourceError", "f:resourceError", "p:url", "f:url", "p:request", "f:request", "p:intercept",
                "f:intercept", "p:key", "f:key", "p:gone", "f:gone",
                "p:started", "p:finished", "p:error3", "p:resourceError", "p:url", "p:request", "p:url", "p:intercept",
                "p:key", "p:gone"), log);

        log.clear();
        // A primary that throws in onPageFinished does not stop the fallback, and the exception is
        // logged.
        new DelegatingWebViewClient(new Client(log, "f", false), new Client(log, "bad", false)).onPageFinished(view, "u");
        assertEquals(List.of("bad:finished", "f:finished"), log);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.throwable instanceof IllegalStateException));

        log.clear();
        var inner = new DelegatingWebViewClient(new Client(log, "last", false), new Client(log, "inner", false));
        var outer = new DelegatingWebViewClient(inner, new Client(log, "p", true));
        assertTrue(outer.shouldOverrideUrlLoading(view, req));
        assertTrue(outer.shouldOverrideUrlLoading(view, "u"));
        // The outer primary answers true and that result is returned. The nested client's primary
        // still runs, but its own fallback, "last", is never called.
        assertEquals(List.of("p:request", "inner:request", "p:url", "inner:url"), log);

        // An unknown command returns null and logs its name.
        assertNull(outer.handleCommand(request, "noSuchCommand", args(), null, context));
        assertTrue(logged("noSuchCommand"));
    }

    @Test
    public void w2_clientsFoundByGetterOrReflectiveProbe() throws Exception {
        var webView = new WebView(app);
        var client = new WebViewClient();
        var chrome = new WebChromeClient();
        webView.setWebViewClient(client);
        webView.setWebChromeClient(chrome);
        // With the check flags set, the clients come back through the plain getters.
        WebViewClients.webViewClientCheckPending = true;
        WebViewClients.chromeClientCheckPending = true;
        assertSame(client, WebViewClients.getWebViewClient(webView));
        assertSame(chrome, WebViewClients.getWebChromeClient(webView));

        JSONObject settings = (JSONObject) SdkHolder.get().config.json;
        ConfigState state = (ConfigState) SdkHolder.get().config.state;
        settings.put("", false);
        // With the Robolectric package as an allowed prefix and a new probe requested, the probe
        // finds both clients directly.
        state.json.put(state.prefixesKey, new JSONArray(List.of("org.robolectric.")));
        WebViewClients.clientProbePending = true;
        try {
            assertSame(client, WebViewClients.getWebViewClient(webView));
            assertSame(chrome, WebViewClients.getWebChromeClient(webView));
            assertTrue(WebViewClients.clientProbe.direct);

            AdState.getInstance().loggingDisabled = true;
            // An empty prefix list makes the probe find nothing. It returns null, sets neither
            // result flag, and logs under the TraceLogger tag.
            state.json.put(state.prefixesKey, new JSONArray());
            WebViewClients.clientProbePending = true;
            assertNull(WebViewClients.getWebViewClient(webView));
            assertFalse(WebViewClients.clientProbe.direct || WebViewClients.clientProbe.indirect);
            assertTrue(ShadowLog.getLogsForTag(AdQualityLogger.formatTag(logging.TraceLogger.TAG)).size() > 0);
        } finally {
            // The shared config is restored and another probe is requested, so later tests start
            // from the default lookup.
            settings.remove("");
            state.json.remove(state.prefixesKey);
            WebViewClients.clientProbePending = true;
        }
    }

    @Test
    public void r6_resetTaskMarksMonitorStopped() {
        var monitor = new Monitor();
        monitor.running = true;
        var bundle = new ChannelBundle(null, null, null, new TaskHandler(new MonitorController(monitor)));
        // The reset reaches the monitor through the credential bridge, the task handler and the
        // monitor controller, and stops it.
        new ResetTask(new CredentialBridge(bundle, 0), 0).run();
        assertFalse(monitor.running);
    }

    @Test
    public void r8_lifecycleHandlerTypes() {
        var activity = Robolectric.buildActivity(Activity.class).get();
        var paused = new Recorder();
        request.scope.define(EventType.ACTIVITY_PAUSED.name(), paused);
        request.scope.define(EventType.ACTIVITY_RESUMED.name(), target);
        // Type 0 forwards pause and resume to the targets the request's scope defines under the
        // event names, with the activity as the only argument.
        var events = new ActivityLifecycleHandler(request, 0);
        events.onActivityPaused(activity);
        events.onActivityResumed(activity);
        assertEquals(List.of(args(activity)), paused.calls);
        assertEquals(List.of(args(activity)), target.calls);

        var flush = new PendingFlush(new SdkController());
        flush.pending = true;
        // Type 1 clears a pending flush when an activity is destroyed. This is checked after two
        // idle seconds.
        new ActivityLifecycleHandler(flush, 1).onActivityDestroyed(activity);
        idle(2);
        assertFalse(flush.pending);

        var state = new AdState();
        // Type 2 sets the state active on foreground and clears it on background. Each change is
        // seen only after idle.
        var visibility = new ActivityLifecycleHandler(state, 2);
        visibility.onForeground(activity);
        idle();
        assertTrue(state.active);
        visibility.onBackground(activity);
        idle();
        assertFalse(state.active);

        List<Activity> tracked = new ArrayList<>();
        var holder = new ActivityHandlerHolder(tracked::add);
        var resume = new ActivityLifecycleHandler(holder, 3);
        // A start between pause and resume cancels tracking. Only a pause followed by a second of
        // idle and then a resume hands the activity to the holder, and the holder is left not
        // resumed.
        resume.onActivityPaused(activity);
        resume.onActivityStarted(activity);
        idle(1);
        resume.onActivityResumed(activity);
        assertTrue(tracked.isEmpty());
        resume.onActivityPaused(activity);
        idle(1);
        resume.onActivityResumed(activity);
        assertEquals(List.of(activity), tracked);
        assertFalse(holder.resumed);

        int[] flushes = new int[1];
        var task = new FlushTask(() -> flushes[0]++);
        var flusher = new ActivityLifecycleHandler(task, 4);
        // Type 4 leaves a flush pending after a stop and a start. The next stop runs it once after
        // idle and clears pending.
        flusher.handleActivityStopped(activity);
        flusher.handleActivityStarted(activity);
        assertTrue(task.pending);
        flusher.handleActivityStopped(activity);
        idle();
        assertEquals(1, flushes[0]);
        assertFalse(task.pending);
    }

    @Test
    public void r1_logContextFormatsMessage() {
        var logContext = new LogContext(null, "queued", "tag");
        // With no first argument, formatting returns the message text unchanged.
        assertEquals("queued", LogContext.formatMessage(logContext));
    }
}
