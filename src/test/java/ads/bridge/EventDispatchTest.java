/*
 * Robolectric tests that run the SDK's event path against a local EventServer and drive
 * TaskRunnable kinds directly. start points a fresh SDK instance at the server, received polls the
 * server's batches while idling the main looper, and stop undoes the static changes after each
 * test. The kind tests build collaborators from recording lambdas or anonymous listeners. They
 * then check in heard what was called, in which order and with which arguments.
 */
package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import common.ValueBox;
import credentials.CredentialBridge;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import sdkserver.EventServer;

@RunWith(RobolectricTestRunner.class)
public class EventDispatchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared record that recording targets, listeners and lambdas append to; each test reads it in
     * order.
     */
    private final List<Object> heard = new ArrayList<>();

    /**
     * A call target that runs no script. It records self and then the argument list, so assertions
     * see the two as a pair.
     */
    private final class RecordingTarget extends CallTarget {
        RecordingTarget() {
            super("t", List.of(), null);
        }

        @Override
        public Object invoke(CommandContext context, Object self, Object scope, List args) {
            heard.add(self);
            heard.add(args);
            return null;
        }
    }

    private EventServer server;

    /**
     * Clearing SdkInstance.instance makes initialize build a new instance. The config endpoint,
     * set first, is the server's url, so events are sent there.
     */
    private EventServer start() throws Exception {
        server = new EventServer();
        SdkInstance.instance = null;
        SdkInstance.getConfig().json = new JSONObject().put("endpoint", server.url());
        IronSourceAdQuality.initialize(app, null);
        return server;
    }

    /**
     * Runs after every test. It stops the server, resets the config json to empty and clears the
     * handler override that the dispatch test installs.
     */
    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
        SdkInstance.getConfig().json = new JSONObject();
        DataHolder.mainHandler = null;
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds, and idles the main looper each
     * round so posted work runs. On timeout it returns quietly, leaving the assertions that follow
     * to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private static List<Object> received(EventServer server, int count) throws InterruptedException {
        List<Object> events = new ArrayList<>();
        // The list is rebuilt from all batches on each poll, since the server keeps every batch,
        // so no event is counted twice.
        waitFor(() -> {
            events.clear();
            server.batches.forEach(batch -> events.addAll(JsonUtils.parseList(batch)));
            return events.size() >= count;
        });
        return events;
    }

    /**
     * Listener that records a fixed word for each result it receives, whatever the value.
     */
    private ResultListener listener(String word) {
        return new ResultListener(null, true) {
            public void onResult(Object value) {
                heard.add(word);
            }
        };
    }

    // R4, R6: dispatched events reach the server with what the listeners added; after the 200 each item reaches
    // Task 17 and the callbacks hear success; an unreachable server ends in onRequestFailed with the monitor stopped.
    @Test
    public void r4_r6_dispatchedEventsReachTheServer() throws Exception {
        EventServer server = start();
        List<Object> removed = new ArrayList<>();
        // Overrides the DataHolder main handler on the main looper, so each Task posted through it
        // records its kind before being queued as usual.
        DataHolder.mainHandler = new Handler(Looper.getMainLooper()) {
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                if (msg.getCallback() instanceof Task) {
                    removed.add(((Task) msg.getCallback()).kind);
                }
                return super.sendMessageAtTime(msg, uptimeMillis);
            }
        };
        EventDispatcher dispatcher = SdkInstance.instance.controller.dispatcher;
        // This listener's object is merged into each dispatched payload, which is where added
        // comes from in the expected JSON.
        dispatcher.listeners.add((EventListener) (event, payload) -> new JSONObject(java.util.Map.of("added", event)));
        CallbackPair callbacks = new CallbackPair(listener("sent"), listener("failed"));
        // The route key leaves the payload and appears under extras in the sent event. Only a
        // carries callbacks, so only a can add sent to heard.
        dispatcher.dispatch("a", new JSONObject("{x:1,route:'r'}"), null, callbacks);
        dispatcher.dispatch("b", new JSONObject(), null, null);
        List<Object> events = received(server, 2);
        waitFor(() -> removed.size() == 2 && !heard.isEmpty());
        assertEquals("{\"event\":\"a\",\"payload\":{\"x\":1,\"added\":\"a\"},\"extras\":{\"route\":\"r\"}}",
                events.get(0).toString());
        assertEquals("b", ((JSONObject) events.get(1)).get("event"));
        // One task of kind 17 is posted for each delivered event.
        assertEquals(List.of(17, 17), removed);
        assertEquals(List.of("sent"), heard);

        // With the server stopped, dispatching c ends in the failure callback, and the upload
        // monitor is no longer running afterwards.
        server.stop();
        dispatcher.dispatch("c", new JSONObject(), null, callbacks);
        waitFor(() -> heard.size() == 2);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("sent", "failed"), heard);
        assertFalse(EventUploader.current.monitor.running);
    }

    // R7: the SDK info that AdInfoReporter builds reaches the server.
    @Test
    public void r7_adInfoReachesTheServer() throws Exception {
        EventServer server = start();
        // Tracking is enabled and one printInfo value is set; the test expects that value in the
        // sent payload.
        ScreenState state = new ScreenState(new SdkComponents(null));
        state.trackingEnabled = true;
        state.components.printInfo.values.put("k", "v");
        // The state reaches the reporter through DataHolder and two ValueBox layers.
        new AdInfoReporter(new DataHolder(new ValueBox(new ValueBox(state))), false).execute();
        assertEquals("v", ((JSONObject) received(server, 1).get(0)).getJSONObject("payload").optString("k"));
    }

    // R10: a view callback through CredentialBridge kind 11 reaches the server as an event.
    @Test
    public void r10_viewCallbackReachesTheServer() throws Exception {
        EventServer server = start();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Kind 11 passes onViewClicked, with its JSON, web view and activity, on to the tracker;
        // the JSON's view field arrives in the payload.
        new CredentialBridge(new ViewTracker(), 11).onViewClicked(new JSONObject("{view:1}"), new WebView(activity), activity);
        assertEquals(1, ((JSONObject) received(server, 1).get(0)).getJSONObject("payload").optInt("view"));
    }

    // R4: kind 17 adds an entry, then updates it and its type.
    @Test
    public void r4_entryStoreAddsThenUpdates() throws Exception {
        EntryStore store = new EntryStore();
        EntryType first = new EntryType() { };
        EntryType second = new EntryType() { };
        // Both runs use id k. The second merges b into the existing JSON instead of adding an
        // item, and replaces the item's type.
        new TaskRunnable(store, new JSONObject("{id:'k',a:1}"), first, 17).run();
        new TaskRunnable(store, new JSONObject("{id:'k',b:2}"), second, 17).run();
        EntryItem item = (EntryItem) store.items.get("k");
        assertEquals(1, store.items.size());
        assertEquals("{\"id\":\"k\",\"a\":1,\"b\":2}", item.json.toString());
        assertSame(second, item.type);
    }

    // R4: call target kinds 11 and 16, script dispatch 2 and 21, sender 4, registries 10 and 13.
    @Test
    public void r4_callsAndRegistries() {
        RecordingTarget target = new RecordingTarget();
        ConfigHolder config = new ConfigHolder("cfg", null);
        AdUtils utils = new AdUtils(config);
        // Defines onShow in the script scope, so the kinds below that look targets up by name find
        // this target.
        utils.scope.define("onShow", target);
        Intent intent = new Intent("go");
        ShareData share = new ShareData(target, config, utils, List.of("extra"), null);
        // Kind 11 invokes the share's target with cfg as self. The arguments are the share, the
        // context and the intent, followed by the share's extra list.
        new TaskRunnable(share, app, intent, 11).run();
        assertEquals(List.of("cfg", List.of(share, app, intent, "extra")), heard);

        heard.clear();
        // Kind 16 calls the given target directly with the list.
        new TaskRunnable(new ReportState(config, utils), target, new ArrayList<>(List.of(1)), 16).run();
        // Kind 21 looks up onShow by name and invokes it, passing the name as self together with
        // the list.
        new TaskRunnable(new ListHolder(utils), "onShow", List.of(2), 21).run();
        ManagerHolder manager = new ManagerHolder(0);
        manager.utils = utils;
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Kind 2 invokes onShow through the manager's utils, passing the activity in a one-element
        // list.
        new TaskRunnable(manager, "onShow", activity, 2).run();
        // An unknown name is skipped: nothing is recorded and nothing throws.
        new TaskRunnable(new ListHolder(utils), "missing", List.of(3), 21).run();
        assertEquals(List.of("cfg", List.of(1), "onShow", List.of(2), "onShow", List.of(activity)), heard);

        heard.clear();
        AdData data = new AdData(new JSONObject());
        AdError error = new AdError(1, "e");
        // Kind 4 hands the data and the error to the sender, in that order.
        new TaskRunnable((AdSender) (d, e) -> heard.add(List.of(d, e)), data, error, 4).run();
        View view = new View(app);
        TrackingClickListener click = new TrackingClickListener(null, null);
        // Kind 10 hands the click listener and the view to the tracker's callback.
        new TaskRunnable(new ImpressionTracker((l, v) -> heard.add(List.of(l, v))), click, view, 10).run();
        ControllerRegistry registry = new ControllerRegistry();
        ControllerEntry entry = new ControllerEntry("c");
        // Kind 13 stores the entry under the given id in the registry's controllers map.
        new TaskRunnable(registry, "id", entry, 13).run();
        assertEquals(List.of(List.of(data, error), List.of(click, view)), heard);
        assertSame(entry, registry.controllers.get("id"));
    }

    // R4: the media listeners of kinds 12, 14 and 15 hear their event and player.
    @Test
    public void r4_mediaListenersHearEvents() {
        MediaPlayer player = new MediaPlayer();
        PlayerEvent event = new PlayerEvent("start");
        PlayerEventArgs args = new PlayerEventArgs("seek", new Object[0]);
        // Each kind hands its own event to the listener, and these lambdas record only the event.
        new TaskRunnable(new MediaHolder((e, p) -> heard.add(e)), MediaEvent.COMPLETED, player, 12).run();
        new TaskRunnable(new MediaController((e, p) -> heard.add(e)), event, player, 14).run();
        new TaskRunnable(new PlayerHolder((e, p) -> heard.add(e)), args, player, 15).run();
        assertEquals(List.of(MediaEvent.COMPLETED, event, args), heard);
    }

    // R4: kind 0 sends the bridge message to the ad session through the view's facade.
    @Test
    public void r4_bridgeMessageReachesSession() throws Exception {
        AdSession session = new AdSession();
        session.state = new AdSessionState();
        // The session reaches the web view through a weak reference to a facade, which records
        // each message as text.
        session.state.viewHolder.reference = new java.lang.ref.WeakReference<>(
                (WebViewFacade) (message, callback) -> heard.add(message.toString()));
        BridgeRequest request = new BridgeRequest("r1", true, new AdSessionTracker(session), null);
        // Kind 0 builds a JSON message from the request id, the body as payload and the flag, then
        // sends it through the facade.
        new TaskRunnable(request, "body", null, 0).run();
        JSONObject sent = new JSONObject((String) heard.get(0));
        assertEquals("r1", sent.getString(AdKeys.REQUEST_ID));
        assertEquals("body", sent.getString(AdKeys.PAYLOAD));
        assertTrue(sent.getBoolean(AdKeys.FLAGGED));
    }

    // R4: kind 23 parses and posts when the loader is ready, queues otherwise, and reports a parse error.
    @Test
    public void r4_adLoadParsesOrQueues() throws Exception {
        LoadListener listener = new LoadListener() {
            public void onLoaded(ParsedAd ad) {
                heard.add(ad.name);
            }

            public void onError(ParsedAd ad, String message) {
                heard.add("error");
            }
        };
        AdLoader loader = new AdLoader();
        LoaderHolder holder = new LoaderHolder(loader);
        AdLoadRequest request = new AdLoadRequest(new JSONObject("{name:'ad1'}"), "k", null, app, null);
        // The loader is not ready yet, so the request waits in pendingTasks.
        new TaskRunnable(holder, listener, request, 23).run();
        assertEquals(1, loader.pendingTasks.size());
        // State 1 runs the waiting request. Its parsed ad reaches onLoaded once the main looper
        // idles, and the queue is left empty.
        loader.setState(1);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("ad1"), heard);
        assertTrue(loader.pendingTasks.isEmpty());

        // With an empty JSON object, onError is called at once, without any looper idling.
        new TaskRunnable(holder, listener, new AdLoadRequest(new JSONObject(), "k", null, app, null), 23).run();
        assertEquals(List.of("ad1", "error"), heard);
    }

    // R3: kind 3 copies the request's config, source name and selected value into the entry.
    @Test
    public void r3_entryUpdatedFromRequest() throws Exception {
        // A provider that reports version 2.0 and readiness, and supplies no params or types.
        ProviderBase provider = new ProviderBase("2.0") {
            public String getName() {
                return "net";
            }

            public boolean isReady() {
                return true;
            }

            public java.util.HashMap createParams() {
                return null;
            }

            public Class findType(String name) {
                return null;
            }
        };
        AdRequestManager manager = new AdRequestManager(app,
                new AdInfo(new JSONObject("{versions:{'1.0':'v1','3.0':'v3'}}")), new EventDispatcher(), null, provider);
        manager.config = new AdConfig();
        manager.config.unitId = "u";
        manager.config.appId = "a";
        registry.AdEntryRegistry entries = new registry.AdEntryRegistry();
        AdEntry entry = new AdEntry("n1");
        entries.entries.put("n1", entry);
        new TaskRunnable(entries, "n1", manager, 3).run();
        // An id with no entry changes nothing and does not throw.
        new TaskRunnable(entries, "other", manager, 3).run();
        assertEquals(List.of("u", "a", "net", "v1"), List.of(entry.unitId, entry.appId, entry.sourceName, entry.details));
    }

    // R2: kind 8 tells each init listener of the failure and clears them.
    @Test
    public void r2_initFailureTellsListeners() {
        Set<ISAdQualityInitListener> listeners = new HashSet<>();
        listeners.add(new ISAdQualityInitListener() {
            public void adQualitySdkInitSuccess() {
                heard.add("success");
            }

            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                heard.add(error + ":" + message);
            }
        });
        // A null listener in the set is skipped without error.
        listeners.add(null);
        ISAdQualityInitError error = ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK;
        // Only the real listener hears the error and the message, joined by a colon, and the set
        // is emptied afterwards.
        new TaskRunnable(listeners, error, "old").run();
        assertEquals(List.of(error + ":old"), heard);
        assertTrue(listeners.isEmpty());
    }

    // R5: kind 20 stores a message while the count is at most 10000.
    @Test
    public void r5_messageStoreCountsToItsLimit() throws Exception {
        DataHolder store = new DataHolder(app, "messages", "alias");
        // Keys get the % prefix, so message 1 is read back at %1.
        LogContext context = new LogContext(store, "%", "tag");
        new TaskRunnable(context, new MessageData("1", "v"), null, 20).run();
        String stored = store.readValue("%1");
        assertTrue(stored, stored.contains("\"1\""));

        KeyValueDatabase keyValues = ((storage.ServiceHolder) store.backing).store;
        // The 10001 direct inserts run inside one database transaction, committed by
        // setTransactionSuccessful before endTransaction.
        keyValues.database.beginTransaction();
        for (int i = 0; i < 10001; i++) {
            keyValues.put("x" + i, "");
        }
        keyValues.database.setTransactionSuccessful();
        keyValues.database.endTransaction();
        // With more than 10000 rows present, the new message is not stored.
        new TaskRunnable(context, new MessageData("2", "w"), null, 20).run();
        assertNull(store.readValue("%2"));
    }

    // R8: kind 1 finds the views of the target class under a root; kind 19 adds the container.
    @Test
    public void r8_viewScanAndContainer() {
        FrameLayout root = new FrameLayout(app);
        FrameLayout inner = new FrameLayout(app);
        TextView text = new TextView(app);
        inner.addView(text);
        root.addView(inner);
        root.addView(new View(app));
        // Overrides the callback so the views found go into heard.
        ViewTracker tracker = new ViewTracker() {
            @Override
            public void onViewsFound(List views) {
                heard.addAll(views);
            }
        };
        tracker.targetClass = TextView.class;
        // With no activity and a root view, the scan walks nested groups. It finds the TextView
        // inside inner but not the plain View.
        new TaskRunnable(tracker, null, root, 1).run();
        assertEquals(List.of(text), heard);

        heard.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        android.widget.CheckBox shown = new android.widget.CheckBox(activity);
        activity.setContentView(shown);
        tracker.targetClass = android.widget.CheckBox.class;
        // With an activity and these options, the scan starts from the activity's content and
        // reports after the main looper idles.
        tracker.options = new TrackerOptions(false, true, null, null);
        new TaskRunnable(tracker, activity, null, 1).run();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(shown), heard);

        AdContainerView container = new AdContainerView(app);
        LayoutChangeListener layout = new LayoutChangeListener(container);
        // The three-argument runnable attaches the container to root together with the layout
        // listener.
        new TaskRunnable(root, container, layout).run();
        assertSame(root, container.getParent());
        root.addView(new View(app));
        root.layout(0, 0, 10, 10);
        // After another child is added and root is laid out, the container is the last child
        // again.
        assertSame(container, root.getChildAt(root.getChildCount() - 1));
    }
}
