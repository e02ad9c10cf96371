/*
 * Robolectric tests of SDK startup and ad-network loading. They cover
 * IronSourceAdQuality.initialize, stored and remote settings, and the placement registry. They
 * also cover how AdRequestManager turns network JSON into unit controllers, how load failures are
 * recorded, and what the other DispatchTask kinds do. The SDK keeps static singletons:
 * PlacementRegistry, SdkInstance with its RemoteConfig, the ActivityLifecycleHandler instance and
 * AdState listeners. reset clears them before every test so no result carries into the next. The
 * told list records init-listener callbacks in order, so tests can check which callback fired and
 * how often.
 */
package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import units.AdUnit;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * The network has four units. banner names base as parent and declares adType 3. inter's only
     * event declares adType 2. off is disabled. The r3 tests expect three controllers (off is left
     * out), and with type 2 excluded inter ends up handling nothing. banner sees 5 events: base's
     * 2 plus its own 3.
     */
    private static final String NETWORK = "{id:'n1',name:'Net',settings:{unitId:'u1'},units:{"
            + "base:{events:[{name:'activityLifecycle',arguments:[1]},{name:'window',payload:{}}]},"
            + "banner:{parent:'base',adType:3,events:[{name:'activity',payload:{b:1}},{name:'view',payload:{c:1}},"
            + "{name:'appFocus',arguments:['x']}]},"
            + "inter:{events:[{name:'view',adType:2,payload:{}}]},off:{disabled:true}}}";

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> told = new ArrayList<>();

    /**
     * Records "success", or the error's enum name on failure, into told.
     */
    private final ISAdQualityInitListener listener = new ISAdQualityInitListener() {
        public void adQualitySdkInitSuccess() {
            told.add("success");
        }

        public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
            told.add(error.name());
        }
    };

    @Before
    public void reset() throws Exception {
        // Placements are cleared first so a test can assert on exactly the keys its own start
        // registered.
        PlacementRegistry.placements.clear();
        RemoteConfig config = SdkInstance.getConfig();
        config.json = new JSONObject();
        config.excludedAdTypes = null;
        config.settings = null;
        // The current instance's flag is cleared before the static reference is dropped, so an
        // instance still held elsewhere does not report itself as started.
        SdkInstance.current().initialized = false;
        SdkInstance.instance = null;
        // The lifecycle singleton is a static field, so it is cleared by reflection to give each
        // test a fresh instance and observer list.
        ReflectionHelpers.setStaticField(ActivityLifecycleHandler.class, "instance", null);
        AdState.getInstance().listeners.clear();
        // Only this test's listener stays registered, so told sees nothing from earlier tests.
        AdState.getInstance().listeners.add(listener);
    }

    /**
     * A provider stub whose version and ready and outdated answers are fixed per call. It has no
     * params and resolves no types.
     */
    private static ProviderBase provider(String version, boolean ready, boolean outdated) {
        return new ProviderBase(version) {
            public String getName() {
                return "net";
            }

            public boolean isReady() {
                return ready;
            }

            public boolean isOutdated() {
                return outdated;
            }

            public HashMap createParams() {
                return new HashMap();
            }

            public Class findType(String name) {
                return null;
            }
        };
    }

    private AdRequestManager manager(String json, ProviderBase provider) throws Exception {
        // Each manager gets a fresh EventDispatcher, so events sent by one test are not seen by
        // another.
        return new AdRequestManager(app, new AdInfo(new JSONObject(json)), new EventDispatcher(), null, provider);
    }

    // R2, R5: the app's start tells its listener once; the stored settings read back at the start reach the remote config.
    @Test
    public void r2_r5_appStartTellsListenerOnceAndAppliesStoredSettings() throws Exception {
        // The settings are stored before initialize so that the start reads them back and applies
        // them to the remote config.
        new DataHolder(app, "sdk_store", "sdk").storeValue("", "{unitId:'u1'}");
        IronSourceAdQuality.initialize(app, listener);
        // Startup finishes asynchronously. The loop idles the main looper and sleeps 50 ms up to
        // 100 times, about 5 seconds, until the settings appear.
        for (int i = 0; i < 100 && SdkInstance.getConfig().settings == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(List.of("success"), told);
        // Every registry key is placed, and in the registry's key order.
        assertEquals(PlacementRegistry.keys, new ArrayList<>(PlacementRegistry.placements.keySet()));
        assertEquals("u1", SdkInstance.getConfig().settings.unitId);
        // A second initialize on a started SDK must not call the listener again, so told keeps its
        // single entry.
        IronSourceAdQuality.initialize(app, listener);
        ShadowLooper.idleMainLooper();
        assertEquals(1, told.size());
    }

    // R2: with the remote config disabled, only the init timeout finishes the start.
    @Test
    public void r2_disabledConfigFinishesAtTheTimeout() throws Exception {
        // Disabling the remote config before the start leaves only the default placement.
        SdkInstance.getConfig().json = new JSONObject("{enabled:false}");
        IronSourceAdQuality.initialize(app, listener);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(PlacementRegistry.defaultKey), new ArrayList<>(PlacementRegistry.placements.keySet()));
        assertTrue(told.isEmpty());
        // The listener is told only after the looper advances 10 seconds, when the init timeout
        // fires.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(List.of("success"), told);
    }

    /**
     * A call target that records its label followed by the number of arguments it was called with.
     */
    private static CallTarget recorder(List<String> heard, String label) {
        return new CallTarget(label, null, null) {
            public Object invoke(CommandContext context, Object self, Object scope, List args) {
                return heard.add(label + args.size());
            }
        };
    }

    // R8: with the SDK started, an app's activity reaches a unit's type 0 handler and watcher, and types 2 and 4.
    @Test
    public void r8_appActivityReachesTheSdkObservers() throws Exception {
        IronSourceAdQuality.initialize(app, listener);
        AdRequestManager request = manager(NETWORK, provider("1.0", true, false));
        // Loads the network through the dispatch path the SDK uses, so banner's controller is the
        // second item of the snapshot.
        new DispatchTask(new AdInfoHolder(new SdkController(), request, "n1", null, 0, false), 18).run();
        ShadowLooper.idleMainLooper();
        AdUnitController banner = (AdUnitController) request.snapshotItems().get(1);
        List<String> heard = new ArrayList<>();
        banner.scope.define(EventType.ACTIVITY_PAUSED.name(), recorder(heard, "p"));
        banner.scope.define(EventType.ACTIVITY_RESUMED.name(), recorder(heard, "r"));
        AdState state = new AdState();
        int[] flushes = {0};
        // The observers are added to the shared singleton so the real activity lifecycle reaches
        // them.
        ActivityLifecycleHandler.getInstance().observers.addAll(List.of(new ActivityLifecycleHandler(state, 2),
                new ActivityLifecycleHandler(new FlushTask(() -> flushes[0]++), 4)));

        // setup runs the activity to resumed, which must mark the state active and store the
        // application context.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(state.active);
        assertSame(app, AppContextStore.context);
        activity.pause().resume().stop();
        ShadowLooper.idleMainLooper();
        // Every resume or pause reaches each recorder twice, first with two arguments and then
        // with one. Setup, pause and resume give three pairs.
        assertEquals(List.of("r2", "r1", "p2", "p1", "r2", "r1"), heard);
        assertFalse(state.active);
        // Stopping the only activity clears active and flushes once.
        assertEquals(1, flushes[0]);
    }

    @Test
    public void r3_loadAdNetworksBuildsUnitsAndHandlesEachEvent() throws Exception {
        // Excluding ad type 2 drops inter's only event, so inter handles nothing.
        SdkInstance.getConfig().json = new JSONObject("{excludedAdTypes:[2]}");
        SdkController controller = new SdkController();
        AdRequestManager request = manager(NETWORK, provider("1.0", true, false));
        AdEntry entry = new AdEntry("n1");
        controller.registry.entries.put("n1", entry);
        List<String> sent = new ArrayList<>();
        // The channel stub records the event name joined with the payload's unit field. Only
        // banner's activity and view events are expected to be sent.
        request.storage.channel = (event, payload, extras, onSent) -> sent.add(event + payload.optString("unit"));
        new DispatchTask(new AdInfoHolder(controller, request, "n1", null, 0, false), 18).run();
        ShadowLooper.idleMainLooper();
        assertEquals("u1", request.config.unitId);
        // The entry registered under the network id reports LOADED once loading succeeds.
        assertSame(LoadStatus.LOADED, entry.event);
        assertEquals(List.of("activitybanner", "viewbanner"), sent);
        ArrayList items = request.snapshotItems();
        assertEquals(3, items.size());
        AdUnitController base = (AdUnitController) items.get(0);
        AdUnitController banner = (AdUnitController) items.get(1);
        AdUnitController inter = (AdUnitController) items.get(2);
        // Only events carrying a payload appear in handled. banner inherits base's window event in
        // addition to its own.
        assertEquals(List.of("window"), new ArrayList<>(base.handled.keySet()));
        assertTrue(banner.handled.keySet().containsAll(List.of("window", "activity", "view")));
        assertTrue(inter.handled.isEmpty());
        // banner's appFocus arguments reach its event handler's task, while base gets no event
        // handler.
        assertEquals(List.of("x"), banner.eventHandler.task.arguments());
        assertNull(base.eventHandler);
        // banner's parent link shares the spec object of the base unit and is not a copy.
        assertSame(base.unit.spec, banner.unit.parent.spec);
        assertEquals(5, banner.unit.getEvents().size());
    }

    @Test
    public void r3_failuresAreRecordedOnceAndOutdatedProviderAsksForNewerSdk() throws Exception {
        SdkController controller = new SdkController();
        // The network needs version '9', but the provider reports 2.0 and is not ready and
        // outdated.
        AdRequestManager request = manager("{id:'n1',name:'Net',requiredVersion:'9'}", provider("2.0", false, true));
        controller.networks.put("n1", request);
        AdEntry entry = new AdEntry("n1");
        AdEntry broken = new AdEntry("n2");
        controller.registry.entries.put("n1", entry);
        controller.registry.entries.put("n2", broken);
        controller.loadNetworks(app, controller.networks, null);
        ShadowLooper.idleMainLooper();
        new DispatchTask(new AdTask(controller, request), 17).run();
        ShadowLooper.idleMainLooper();
        // One failure is recorded for n1. Its entry is marked SKIPPED, and the listener hears only
        // the newer-SDK error.
        assertEquals(1, controller.failures.size());
        assertSame(ResultCallback.SKIPPED, entry.format);
        assertEquals(List.of(ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK.name()), told);

        controller.infos.put("n2", new JSONObject());
        // units.x is a number and not a unit object, so building this network fails.
        AdRequestManager failing = manager("{id:'n2',units:{x:1}}", provider("1", true, false));
        new DispatchTask(new AdInfoHolder(controller, failing, "n2", null, 0, false), 18).run();
        ShadowLooper.idleMainLooper();
        assertFalse(((JSONObject) controller.infos.get("n2")).optBoolean("", true));
        // The failed load updates n2's stored info and marks its entry FAILED.
        assertSame(ResultCallback.FAILED, broken.format);
    }

    @Test
    public void r3_selectValueBuildChainAndClearAll() throws Exception {
        String json = "{id:'n',versions:{'1.0':'a','2.5':'b','10.0':'c'},units:{p:{},c:{parent:'p'}}}";
        // selectValue takes the value of the highest version key not above the provider version,
        // compared as numbers. 3.1 picks 2.5, giving "b". 10.2 picks 10.0, giving "c", which a
        // string compare would rank below "2.5". An empty version gives null.
        assertEquals("b", manager(json, provider("3.1", true, false)).selectValue());
        assertEquals("c", manager(json, provider("10.2", true, false)).selectValue());
        assertNull(manager(json, provider("", true, false)).selectValue());
        AdRequestManager request = manager(json, provider("1", true, false));
        // buildChain links c to its parent p, and p, which names no parent, ends the chain.
        AdUnit unit = request.buildChain((AdSpec) request.info.getSpecs().get("c"));
        assertEquals("p", unit.parent.spec.key);
        assertNull(unit.parent.parent);

        AdUnitController controller = new AdUnitController(request, null, request.provider, unit, null);
        TrackKeeper tracker = new TrackKeeper();
        controller.tracker = tracker;
        controller.entry = new CacheEntry("k", null, 0L);
        Cache.get().entries.add(controller.entry);
        controller.context = app;
        request.items.add(controller);
        // clearAll must stop the tracker, drop the cache entry, release the context and empty
        // items.
        request.clearAll();
        FutureTask<Object> done = new FutureTask<>(() -> null);
        // Waiting for a task posted after clearAll lets any main-thread work that clearAll queued
        // run first.
        MainThreadPoster.execute(done);
        done.get(5, TimeUnit.SECONDS);
        assertTrue(tracker.stopped);
        assertFalse(Cache.get().entries.contains(new CacheEntry("k", null, 0L)));
        assertNull(controller.context);
        assertTrue(request.items.isEmpty());
    }

    @Test
    public void r12_dispatchTaskOtherKinds() throws Exception {
        List<String> seen = new ArrayList<>();
        Application.ActivityLifecycleCallbacks callbacks = (Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[] {Application.ActivityLifecycleCallbacks.class},
                (proxy, method, args) -> seen.add(method.getName()) ? null : null);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        CallbackTask task = new CallbackTask(null, () -> seen.add("task"));
        SdkController controller = new SdkController();
        AdConfig settings = new AdConfig();

        // The settings passed in are installed as the remote config's settings.
        new DispatchTask(new TargetTask(SdkInstance.getConfig(), app, settings, 0, false), 0).run();
        assertSame(settings, SdkInstance.getConfig().settings);
        ArrayList results = new ArrayList();
        // The reported value 1 is appended to the results list.
        new DispatchTask(new ReportTask(null, "r", results, 1), 1).run();
        assertEquals(List.of(1), results);
        new DispatchTask(new TaskHolder(task), 4).run();
        new DispatchTask(new ActivityEvent(new ObserverBinder(callbacks), activity), 24).run();
        new DispatchTask(new ArgsHolder(args -> seen.add("args" + args)), 26).run();
        new DispatchTask(new AdSdkHolder(new AdSdk(controller, app, new java.util.LinkedHashMap(),
                new DispatchTask(new TaskHolder(task), 4))), 8).run();
        ShadowLooper.idleMainLooper();
        // The expected order: the task, the resumed callback on the bound observer, the args
        // callback with an empty list, and the task once more through the nested dispatch inside
        // AdSdkHolder.
        assertEquals(List.of("task", "onActivityResumed", "args[]", "task"), seen);

        PendingFlush flush = new PendingFlush(controller);
        flush.pending = true;
        controller.dispatcher.channel = (event, payload, extras, onSent) -> seen.add("sent");
        // A pending flush is cleared when it runs through this kind. The stubbed channel takes
        // whatever it sends.
        new DispatchTask(new ActivityLifecycleHandler(flush, 1), 3).run();
        assertFalse(flush.pending);

        LoadRequest events = new LoadRequest(null) {
            public void onEvent(EventType type, List args) {
                seen.add(type.name());
            }
        };
        // The LoadRequest records event names, so registering its observer lets the later resume
        // show up as ACTIVITY_RESUMED.
        new DispatchTask(new ObserverRegistration(new ObserverBinder(new ActivityLifecycleHandler(events, 0))), 5).run();
        ReflectionHook hook = new ReflectionHook("android.app.Activity");
        new DispatchTask(hook, 25).run();
        // A class name that cannot be found must not throw.
        new DispatchTask(new ReflectionHook("no.Such"), 25).run();
        ShadowLooper.idleMainLooper();
        // Calling the singleton directly reaches both the registered observer and the hook, which
        // keeps the activity.
        ActivityLifecycleHandler.getInstance().onActivityResumed(activity);
        assertSame(activity, hook.activity);
        assertTrue(seen.containsAll(List.of("sent", "ACTIVITY_RESUMED")));

        controller.registry.entries.put("a", new AdEntry("a"));
        // Running the registry clears all its entries.
        new DispatchTask(controller.registry, 7).run();
        assertTrue(controller.registry.entries.isEmpty());

        TimeoutController timeout = new TimeoutController();
        // The timeout is finished but not marked completed, and the paired task still runs last.
        new DispatchTask(new PairTask(timeout, task, 0, false), 21).run();
        assertTrue(timeout.finished && !timeout.completed);
        assertEquals("task", seen.get(seen.size() - 1));
        SessionState session = new SessionState(new android.webkit.WebView(app), "s");
        // The timeout needs a handler on the main looper before the session's callback can
        // complete it.
        session.timeout.handler = new android.os.Handler(android.os.Looper.getMainLooper());
        new DispatchTask(new CallbackTask(session, null), 28).run();
        assertTrue(session.timeout.finished && session.timeout.completed);

        // An empty BridgeBase subclass run through this kind marks the shared AdState completed.
        new DispatchTask(new BridgeBase(0) {
        }, 22).run();
        assertTrue(AdState.getInstance().completed);
    }
}
