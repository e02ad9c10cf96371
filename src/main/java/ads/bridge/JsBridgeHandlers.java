/*
 * Turns a script's positional argument list into Android-side objects: call nodes that pair a
 * CallTarget with trailing arguments, dynamic proxies, per-WebView sessions, and listener wrappers
 * installed on views and media players. Every method reads its inputs through BridgeBase.getArg by
 * index. Several use an optional trailing Boolean, read by hasFlag, to choose between passing a
 * callback directly and wrapping it in an adapter first. The node factories are instance methods
 * because each node keeps this handler as its owner. PlayerEventForwarder later hands that owner
 * to concatArgs when it builds call arguments. The session and listener helpers are static.
 */
package ads.bridge;

import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class JsBridgeHandlers extends BridgeBase {

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public JsBridgeHandlers(int type) {
        super(type);
    }

    // Puts the given values first, followed by the optional extra arguments.
    public static ArrayList concatArgs(JsBridgeHandlers handlers, List extraArgs, Object[] values) {
        // Arrays.asList returns a fixed-size view, so it is copied into a new ArrayList before the
        // extras are appended; values {a, b} with extras [x] give [a, b, x], and a null extras
        // list gives just [a, b].
        ArrayList args = new ArrayList(Arrays.asList(values));
        if (extraArgs != null) {
            args.addAll(extraArgs);
        }
        return args;
    }

    /**
     * Arguments: interface class, target object, optional Boolean flag (false when absent),
     * optional name (the interface's simple name when absent). The result implements both the
     * interface and ValueProvider. Its calls go to a ProxyInvocationHandler holding the target and
     * a ProxyCallListener bound to this handler and the load request.
     */
    public final Object createInterfaceProxy(LoadRequest loadRequest, ArrayList arrayList) {
        Class proxiedInterface = (Class) BridgeBase.getArg(arrayList, 0, Class.class);
        Object target = BridgeBase.getArg(arrayList, 1, Object.class);
        boolean flag = arrayList.size() > 2 ? ((Boolean) BridgeBase.getArg(arrayList, 2, Boolean.class)).booleanValue() : false;
        String name = arrayList.size() > 3 ? (String) BridgeBase.getArg(arrayList, 3, String.class) : proxiedInterface.getSimpleName();
        ProxyCallListener listener = new ProxyCallListener(this, name, flag, loadRequest);
        String tag = ProxySupport.TAG;
        try {
            // The thread's context class loader is tried first; if proxy creation fails there, the
            // failure is logged and the interface's own class loader is tried next.
            target = Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(),
                    new Class[]{proxiedInterface, ValueProvider.class}, new ProxyInvocationHandler(target, listener));
        } catch (Throwable e) {
            BridgeBase.logError(ProxySupport.TAG, StringFog.decrypt("", ""), e, true);
            // Retry with the class loader of the proxied interface
            try {
                target = Proxy.newProxyInstance(proxiedInterface.getClassLoader(),
                        new Class[]{proxiedInterface, ValueProvider.class}, new ProxyInvocationHandler(target, listener));
            } catch (Throwable e1) {
                BridgeBase.logError(ProxySupport.TAG, StringFog.decrypt("", ""), e1, true);
            }
        }
        // If both attempts fail, target still holds the original object, so the caller gets it
        // back without a proxy.
        return target;
    }

    public final FlaggedNode createFlaggedNode(LoadRequest loadRequest, CommandContext commandContext, ArrayList arrayList) {
        // Argument 0 is the target, the arguments from index 1 come back from subListFrom as the
        // extras, and index 2, when present, is read as the sync flag.
        CallTarget callTarget = (CallTarget) BridgeBase.getArg(arrayList, 0, CallTarget.class);
        List<Object> extraArgs = BridgeBase.subListFrom(1, arrayList);
        boolean sync = hasFlag(2, arrayList);
        return new FlaggedNode(this, callTarget, loadRequest, commandContext, extraArgs, sync);
    }

    // Whether the optional boolean argument at the given index is present and true.
    public static boolean hasFlag(int index, ArrayList arrayList) {
        // The size check runs first, so a short list gives false without reading; for index 2 and
        // a list of size 2 the result is false. If getArg yields null at that index, unboxing the
        // Boolean throws.
        return arrayList.size() > index && (Boolean) BridgeBase.getArg(arrayList, index, Boolean.class);
    }

    public final PlainNode createPlainNode(LoadRequest loadRequest, CommandContext commandContext, ArrayList arrayList) {
        // Target at index 0 and extras from index 1, with no flag; the constructor takes context
        // and load request in the opposite order to createFlaggedNode.
        CallTarget callTarget = (CallTarget) BridgeBase.getArg(arrayList, 0, CallTarget.class);
        List extraArgs = BridgeBase.subListFrom(1, arrayList);
        return new PlainNode(this, callTarget, commandContext, loadRequest, extraArgs);
    }

    public final EventNode createEventNode(LoadRequest loadRequest, CommandContext commandContext, ArrayList arrayList) {
        // Same argument layout as createPlainNode, building an EventNode instead.
        CallTarget callTarget = (CallTarget) BridgeBase.getArg(arrayList, 0, CallTarget.class);
        List extraArgs = BridgeBase.subListFrom(1, arrayList);
        return new EventNode(this, callTarget, commandContext, loadRequest, extraArgs);
    }

    public final FlaggedEventNode createFlaggedEventNode(LoadRequest loadRequest, CommandContext commandContext, ArrayList arrayList) {
        // Same layout as createFlaggedNode: target at 0, extras from 1, sync flag at index 2.
        CallTarget callTarget = (CallTarget) BridgeBase.getArg(arrayList, 0, CallTarget.class);
        List extraArgs = BridgeBase.subListFrom(1, arrayList);
        boolean sync = hasFlag(2, arrayList);
        return new FlaggedEventNode(this, callTarget, loadRequest, commandContext, extraArgs, sync);
    }

    public final DualTargetNode createDualTargetNode(LoadRequest loadRequest, CommandContext commandContext, ArrayList arrayList) {
        // Two targets sit at indices 0 and 1, so the extras start at index 2 and the sync flag is
        // read from index 3.
        CallTarget callTarget = (CallTarget) BridgeBase.getArg(arrayList, 0, CallTarget.class);
        CallTarget failureTarget = (CallTarget) BridgeBase.getArg(arrayList, 1, CallTarget.class);
        List extraArgs = BridgeBase.subListFrom(2, arrayList);
        boolean sync = hasFlag(3, arrayList);
        return new DualTargetNode(this, callTarget, failureTarget, extraArgs, sync, commandContext, loadRequest);
    }

    /**
     * If argument 0 resolves to null, the release call throws.
     */
    public static void releaseSession(ArrayList arrayList) {
        ((SessionState) BridgeBase.getArg(arrayList, 0, SessionState.class)).release();
    }

    /**
     * When argument 1 is present, its list elements are copied into a fresh list, so later changes
     * to the script's list do not alter the bound arguments. A null target gives null instead of a
     * BoundCall.
     */
    public static BoundCall createBoundCall(LoadRequest loadRequest, CommandContext commandContext, ArrayList arrayList) {
        CallTarget callTarget = (CallTarget) BridgeBase.getArg(arrayList, 0, CallTarget.class);
        ArrayList boundArgs = new ArrayList();
        if (arrayList.size() > 1) {
            boundArgs.addAll((Collection) BridgeBase.getArg(arrayList, 1, List.class));
        }
        if (callTarget != null) {
            return new BoundCall(boundArgs, callTarget, commandContext, loadRequest);
        }
        return null;
    }

    /**
     * The WebView is reached through the reference held in the session's WebBridgeState; if that
     * reference is empty, nothing further happens. An exception from the chrome-client lookup is
     * logged as non-fatal rather than thrown.
     */
    public static void checkChromeClient(ArrayList arrayList) {
        SessionState sessionState = (SessionState) BridgeBase.getArg(arrayList, 0, SessionState.class);
        WebBridgeState webBridgeState = sessionState.state;
        // The SessionBinding is built only for what its constructor does; no reference to it is
        // kept.
        new SessionBinding(sessionState);
        WebView webView = (WebView) webBridgeState.viewRef.get();
        if (webView != null) {
            try {
                WebViewClients.getWebChromeClient(webView);
            } catch (Exception e) {
                BridgeBase.logError(WebBridgeState.TAG, StringFog.decrypt("", ""), e, false);
            }
        }
    }

    /**
     * Pairs with createInterfaceProxy, whose proxies implement ValueProvider; a null argument 0
     * gives null.
     */
    public static Object provideValue(ArrayList arrayList) {
        ValueProvider valueProvider = (ValueProvider) BridgeBase.getArg(arrayList, 0, ValueProvider.class);
        if (valueProvider != null) {
            return valueProvider.get();
        }
        return null;
    }

    /**
     * Keeps one SessionState per WebView in the shared SessionState.sessions map: the first call
     * for a view creates and stores it, and later calls for the same view return that same object.
     */
    public static SessionState getOrCreateSession(ArrayList arrayList) {
        WebView webView = (WebView) BridgeBase.getArg(arrayList, 0, WebView.class);
        String name = StringFog.decrypt("", "");
        SessionState sessionState = (SessionState) SessionState.sessions.get(webView);
        if (sessionState == null) {
            sessionState = new SessionState(webView, name);
            SessionState.sessions.put(webView, sessionState);
        }
        return sessionState;
    }

    /**
     * Delegates to WebViewClients for the WebView at argument 0.
     */
    public static WebViewClient getWebViewClient(ArrayList arrayList) {
        return WebViewClients.getWebViewClient((WebView) BridgeBase.getArg(arrayList, 0, WebView.class));
    }

    /**
     * Delegates to WebViewClients for the chrome client of the WebView at argument 0.
     */
    public static WebChromeClient getWebChromeClient(ArrayList arrayList) {
        return WebViewClients.getWebChromeClient((WebView) BridgeBase.getArg(arrayList, 0, WebView.class));
    }

    /**
     * Reads the touch listener currently set on the view at argument 0 through ViewListeners.
     */
    public static View.OnTouchListener getTouchListener(ArrayList arrayList) {
        return ViewListeners.getTouchListener((View) BridgeBase.getArg(arrayList, 0, View.class));
    }

    /**
     * Wraps the view's current touch listener, passing it into a WrappedTouchListener together
     * with the callback. With the flag set, the callback is used as is; otherwise it is first
     * wrapped in a TouchCallbackAdapter with mode 0. In both branches a listener that is already a
     * WrappedTouchListener is left in place, so repeated calls do not stack wrappers and the first
     * callback stays in effect.
     */
    public static void wrapTouchListener(ArrayList arrayList) {
        View view = (View) BridgeBase.getArg(arrayList, 0, View.class);
        TouchCallback touchCallback = (TouchCallback) BridgeBase.getArg(arrayList, 1, TouchCallback.class);
        if (hasFlag(2, arrayList)) {
            View.OnTouchListener current = ViewListeners.getTouchListener(view);
            if (!(current instanceof WrappedTouchListener)) {
                view.setOnTouchListener(new WrappedTouchListener(current, touchCallback));
                return;
            }
            return;
        }
        // The adapter is created before the check, so it is simply dropped when a wrapper is
        // already installed.
        TouchCallbackAdapter adapter = new TouchCallbackAdapter(touchCallback, 0);
        View.OnTouchListener current2 = ViewListeners.getTouchListener(view);
        if (current2 instanceof WrappedTouchListener) {
            return;
        }
        view.setOnTouchListener(new WrappedTouchListener(current2, adapter));
    }

    /**
     * With the flag set, the callback goes to ViewListeners directly; otherwise it is wrapped in a
     * MediaCompletionAdapter first.
     */
    public static void bindCompletionCallback(ArrayList arrayList) {
        MediaPlayer mediaPlayer = (MediaPlayer) BridgeBase.getArg(arrayList, 0, MediaPlayer.class);
        MediaCompletionCallback mediaCompletionCallback = (MediaCompletionCallback) BridgeBase.getArg(arrayList, 1, MediaCompletionCallback.class);
        if (hasFlag(2, arrayList)) {
            ViewListeners.setCompletionCallback(mediaPlayer, mediaCompletionCallback);
        } else {
            ViewListeners.setCompletionCallback(mediaPlayer, new MediaCompletionAdapter(mediaCompletionCallback));
        }
    }

    /**
     * Same flag rule as bindCompletionCallback, applied to the error callback with a
     * MediaErrorAdapter.
     */
    public static void bindErrorCallback(ArrayList arrayList) {
        MediaPlayer mediaPlayer = (MediaPlayer) BridgeBase.getArg(arrayList, 0, MediaPlayer.class);
        MediaErrorCallback mediaErrorCallback = (MediaErrorCallback) BridgeBase.getArg(arrayList, 1, MediaErrorCallback.class);
        if (hasFlag(2, arrayList)) {
            ViewListeners.setErrorCallback(mediaPlayer, mediaErrorCallback);
        } else {
            ViewListeners.setErrorCallback(mediaPlayer, new MediaErrorAdapter(mediaErrorCallback));
        }
    }

    /**
     * Same flag rule again; the unflagged path wraps the listener in a MediaErrorListenerAdapter.
     */
    public static void bindErrorListener(ArrayList arrayList) {
        MediaPlayer mediaPlayer = (MediaPlayer) BridgeBase.getArg(arrayList, 0, MediaPlayer.class);
        MediaErrorListener mediaErrorListener = (MediaErrorListener) BridgeBase.getArg(arrayList, 1, MediaErrorListener.class);
        if (hasFlag(2, arrayList)) {
            ViewListeners.setErrorListener(mediaPlayer, mediaErrorListener);
        } else {
            ViewListeners.setErrorListener(mediaPlayer, new MediaErrorListenerAdapter(mediaErrorListener));
        }
    }

    /**
     * Same flag rule; without the flag the listener is held in a MediaHolder before it is set on
     * the player.
     */
    public static void bindPlayerListener(ArrayList arrayList) {
        MediaPlayer mediaPlayer = (MediaPlayer) BridgeBase.getArg(arrayList, 0, MediaPlayer.class);
        MediaPlayerListener mediaPlayerListener = (MediaPlayerListener) BridgeBase.getArg(arrayList, 1, MediaPlayerListener.class);
        if (hasFlag(2, arrayList)) {
            ViewListeners.setPlayerListener(mediaPlayer, mediaPlayerListener);
        } else {
            ViewListeners.setPlayerListener(mediaPlayer, new MediaHolder(mediaPlayerListener));
        }
    }

    /**
     * Mirrors wrapTouchListener for clicks: the current click listener is wrapped in a
     * TrackingClickListener unless it already is one. Without the flag, the callback is first
     * wrapped in an ImpressionTracker.
     */
    public static void wrapClickListener(ArrayList arrayList) {
        View view = (View) BridgeBase.getArg(arrayList, 0, View.class);
        ClickCallback clickCallback = (ClickCallback) BridgeBase.getArg(arrayList, 1, ClickCallback.class);
        if (hasFlag(2, arrayList)) {
            View.OnClickListener current = ViewListeners.getClickListener(view);
            if (!(current instanceof TrackingClickListener)) {
                view.setOnClickListener(new TrackingClickListener(current, clickCallback));
                return;
            }
            return;
        }
        ImpressionTracker impressionTracker = new ImpressionTracker(clickCallback);
        View.OnClickListener current2 = ViewListeners.getClickListener(view);
        if (current2 instanceof TrackingClickListener) {
            return;
        }
        view.setOnClickListener(new TrackingClickListener(current2, impressionTracker));
    }

    /**
     * The hub is not changed here: a MessageSourceTask is handed to MainThreadPoster.post instead.
     * The only difference from detachMessageSource is the mode value, 0 here and 1 there.
     */
    public static void attachMessageSource(ArrayList arrayList) {
        MessageSource messageSource = (MessageSource) BridgeBase.getArg(arrayList, 0, MessageSource.class);
        MessageHub hub = MessageHub.getInstance();
        MainThreadPoster.post(new MessageSourceTask(hub, messageSource, 0));
    }

    public static void detachMessageSource(ArrayList arrayList) {
        // Same as attachMessageSource except that the task is built with mode 1.
        MessageSource messageSource = (MessageSource) BridgeBase.getArg(arrayList, 0, MessageSource.class);
        MessageHub hub = MessageHub.getInstance();
        MainThreadPoster.post(new MessageSourceTask(hub, messageSource, 1));
    }

    /**
     * On each player event, the returned listener invokes the target at argument 0 with the
     * forwarder, the event and the player, followed by the extras taken from index 1.
     */
    public final PlayerEventForwarder createPlayerForwarder(final LoadRequest loadRequest, final CommandContext commandContext, ArrayList arrayList) {
        final CallTarget callTarget = (CallTarget) BridgeBase.getArg(arrayList, 0, CallTarget.class);
        final List<Object> extraArgs = BridgeBase.subListFrom(1, arrayList);
        return new PlayerEventForwarder(this, callTarget, commandContext, loadRequest, extraArgs);
    }

    /**
     * Reads the click listener currently set on the view at argument 0 through ViewListeners.
     */
    public static View.OnClickListener getClickListener(ArrayList arrayList) {
        return ViewListeners.getClickListener((View) BridgeBase.getArg(arrayList, 0, View.class));
    }

    /**
     * True only for a non-null object whose class is a reflection proxy class and which implements
     * ValueProvider, the kind createInterfaceProxy builds; an ordinary ValueProvider
     * implementation gives false.
     */
    public static boolean isValueProviderProxy(ArrayList arrayList) {
        Object candidate = BridgeBase.getArg(arrayList, 0, Object.class);
        String str = ProxySupport.TAG;
        return candidate != null && Proxy.isProxyClass(candidate.getClass()) && (candidate instanceof ValueProvider);
    }

    /**
     * Same argument layout as createPlainNode: target at index 0, extras from index 1.
     */
    public final CallbackNode createCallbackNode(LoadRequest loadRequest, CommandContext commandContext, ArrayList arrayList) {
        CallTarget callTarget = (CallTarget) BridgeBase.getArg(arrayList, 0, CallTarget.class);
        List extraArgs = BridgeBase.subListFrom(1, arrayList);
        return new CallbackNode(this, callTarget, commandContext, loadRequest, extraArgs);
    }

    /**
     * Same layout again (target at 0, extras from 1), producing a ListNode.
     */
    public final ListNode createListNode(LoadRequest loadRequest, CommandContext commandContext, ArrayList arrayList) {
        return new ListNode(this, (CallTarget) BridgeBase.getArg(arrayList, 0, CallTarget.class), commandContext, loadRequest, BridgeBase.subListFrom(1, arrayList));
    }

    /**
     * Same layout again (target at 0, extras from 1), producing a CollectionNode.
     */
    public final CollectionNode createCollectionNode(LoadRequest loadRequest, CommandContext commandContext, ArrayList arrayList) {
        return new CollectionNode(this, (CallTarget) BridgeBase.getArg(arrayList, 0, CallTarget.class), commandContext, loadRequest, BridgeBase.subListFrom(1, arrayList));
    }
}
