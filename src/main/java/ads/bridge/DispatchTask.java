/*
 * Runs one of many small jobs, picked by the integer kind, on whatever thread MainThreadPoster
 * hands it to; data carries that job's argument and is cast to the type each branch expects.
 * Several kinds only re-post or unwrap another DispatchTask to change threads: 5 to 6, 19 to 20,
 * 25 to 29 (default), and 14 to 15 or 12. Kind 14 starts SDK initialisation by chaining placement
 * tasks, with the started flag guarded by the SdkController lock. Kind 18 builds the ad unit
 * controllers for one network, dispatches each unit's configured events and reports LOADED to the
 * registry. Kind 17, and kind 18's onFailure, record a failed or skipped network instead.
 */
package ads.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tracking.AdRegistry;
import units.AdUnit;

/**
 * Funnelling every job through one class means the pairing between kind and data type is kept only
 * by the callers that construct each task.
 */
public final class DispatchTask extends BaseTask {
    /**
     * Selects the branch in runTask and onFailure. Any value without its own case, such as the 29
     * posted by kind 25, runs the default branch of runTask.
     */
    public final int kind;
    /**
     * The runtime type must match the cast in the branch chosen by kind. A mismatch throws
     * ClassCastException when the task runs.
     */
    public final Object data;

    public DispatchTask(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    /**
     * Only kind 18 has its own failure handling, so a failed network load is marked and reported;
     * every other kind falls back to BaseTask's handling.
     */
    @Override
    public void onFailure(Throwable error) {
        switch (this.kind) {
            case 18: {
                try {
                    // For kind 18, data is an AdInfoHolder whose first field is the SdkController,
                    // second the AdRequestManager and third the registry id string.
                    SdkController sdkController = (SdkController) ((AdInfoHolder) this.data).first;
                    HashMap infos;
                    // Only the map reference is read under the controller lock. The flag is then
                    // written into that network's info JSON outside the lock, keyed by the network
                    // id.
                    synchronized (sdkController) {
                        infos = sdkController.infos;
                    }
                    ((JSONObject) infos.get(((AdRequestManager) ((AdInfoHolder) this.data).second).info.id))
                            .put(StringFog.decrypt("", ""), false);
                } catch (JSONException e) {
                    // A JSON failure is only logged, so the registry status post and the error
                    // report below still run.
                    String tag = StringFog.decrypt("", "");
                    AdQualityLogger.logErrorInternal(tag, tag, StringFog.decrypt("", ""), e, null, false);
                }
                AdRegistry adRegistry = ((SdkController) ((AdInfoHolder) this.data).first).registry;
                // The registry is optional. Without one, no FAILED status is posted, but the error
                // is still reported and logged.
                if (adRegistry != null) {
                    String id = (String) ((AdInfoHolder) this.data).third;
                    ResultCallback status = ResultCallback.FAILED;
                    // TaskRunnable kind 6 carries the registry, the id and the FAILED result to
                    // the registry on the poster's thread.
                    MainThreadPoster.post(new TaskRunnable(adRegistry, id, status, 6));
                }
                // The report message ends with the network name, and the original throwable is
                // passed through so the cause is kept.
                LogUtil.report(StringFog.decrypt("", ""),
                        LogUtil.buildMessage("", "", new StringBuilder()
                                .append(StringFog.decrypt("", ""))
                                .append(((AdRequestManager) ((AdInfoHolder) this.data).second).info.name)),
                        error, true, true, true);
                AdQualityLogger.logErrorForced(StringFog.decrypt("", ""),
                        StringFog.decrypt("", "") + ((AdRequestManager) ((AdInfoHolder) this.data).second).info.name
                        + StringFog.decrypt("", ""));
                return;
            }
            default:
                super.onFailure(error);
                return;
        }
    }

    @Override
    public final void runTask() {
            // Each case returns straight away, so exactly one branch runs per call; the cast in
            // each case shows the type data must have for that kind.
            switch (this.kind) {
                case 0: {
                    TargetTask task = (TargetTask) this.data;
                    ((RemoteConfig) task.first).apply((Context) task.second, (AdConfig) task.third, false);
                    return;
                }
                case 1:
                    MainThreadPoster.runItem((WorkItem) this.data);
                    return;
                case 2: {
                    Activity activity = (Activity) this.data;
                    // The application context is stored under the class lock, so concurrent kind-2
                    // tasks do not interleave. A null activity leaves the store unchanged.
                    synchronized (AppContextStore.class) {
                        if (activity != null) {
                            AppContextStore.init(activity.getApplicationContext());
                        }
                    }
                    return;
                }
                case 3: {
                    PendingFlush flush = (PendingFlush) ((ActivityLifecycleHandler) this.data).target;
                    // Sends an empty event batch once and then clears pending, so later runs send
                    // nothing until pending is set true again elsewhere.
                    if (flush.pending) {
                        SdkController sdkController = flush.controller;
                        String name = StringFog.decrypt("", "");
                        sdkController.sendEvents(name, new ArrayList<>());
                        flush.pending = false;
                    }
                    return;
                }
                case 4:
                    ((TaskHolder) this.data).task.runTask();
                    return;
                case 5: {
                    ActivityLifecycleHandler lifecycle = ActivityLifecycleHandler.getInstance();
                    ActivityLifecycleHandler observer = (ActivityLifecycleHandler) ((ObserverRegistration) this.data).holder.observer;
                    // The observer is added under the singleton handler's lock. Binding is
                    // deferred to a kind-6 task on the main thread, so the observer is registered
                    // before the bind.
                    synchronized (lifecycle) {
                        lifecycle.observers.add(observer);
                    }
                    MainThreadPoster.postOnMain(new DispatchTask(this, 6));
                    return;
                }
                case 6:
                    // Here data is the kind-5 task itself, so its data field is unwrapped to reach
                    // the ObserverRegistration.
                    ObserverBinder.bind(((ObserverRegistration) ((DispatchTask) this.data).data).holder);
                    return;
                case 7: {
                    AdRegistry adRegistry = (AdRegistry) this.data;
                    HashMap cache = adRegistry.cache;
                    // A registry whose cache was never created is left as it is.
                    if (cache != null) {
                        cache.clear();
                    }
                    return;
                }
                case 8: {
                    AdSdk adSdk = ((AdSdkHolder) this.data).sdk;
                    SdkController sdkController = adSdk.controller;
                    Context context = adSdk.context;
                    LinkedHashMap networks = adSdk.networks;
                    DispatchTask callback = adSdk.callback;
                    // Hands the SDK's context, ordered network map and completion callback to the
                    // controller, which loads those networks.
                    sdkController.loadNetworks(context, networks, callback);
                    return;
                }
                case 9: {
                    SdkController sdkController = (SdkController) ((TaskRunnable) this.data).third;
                    boolean enabled;
                    // The config's enabled flag is read while holding the controller's lock.
                    // Initialisation is finished only when that flag is true, otherwise this task
                    // does nothing.
                    synchronized (sdkController) {
                        enabled = SdkInstance.getConfig().isEnabled();
                    }
                    if (enabled) {
                        SdkController.finishInit((SdkController) ((TaskRunnable) this.data).third);
                    }
                    return;
                }
                case 10:
                    SdkController.finishInit(((ServiceContainer) this.data).controller);
                    return;
                case 11: {
                    // One step of the placement chain; the placement and key lists are parallel
                    // and are consumed in place.
                    ChainTask chainTask = (ChainTask) this.data;
                    SdkController sdkController = (SdkController) chainTask.first;
                    Context context = (Context) chainTask.second;
                    ArrayList placements = (ArrayList) chainTask.third;
                    ArrayList keys = (ArrayList) chainTask.fourth;
                    TaskRunnable next = (TaskRunnable) chainTask.fifth;
                    // Takes the first placement and its key and posts them as a kind-2 ChainTask.
                    // The follow-up is another kind-3 ChainTask while placements remain, otherwise
                    // next. For example, [A,B] with [a,b] posts (a,A) chained to a step holding
                    // [B],[b]. An empty list posts nothing, not even next.
                    if (!placements.isEmpty()) {
                        Placement placement = (Placement) placements.remove(0);
                        String key = (String) keys.remove(0);
                        BaseTask chain = !placements.isEmpty()
                                ? new ChainTask(sdkController, context, placements, keys, next, 3) : next;
                        MainThreadPoster.post(new ChainTask(sdkController, key, context, placement, chain, 2));
                    }
                    return;
                }
                case 12:
                    ((DispatchTask) this.data).run();
                    return;
                case 13: {
                    // Each non-null listener gets the init-success callback once. The set is then
                    // cleared, so later completions do not notify the same listeners again;
                    // iteration walks a snapshot, so concurrent changes do not throw.
                    CopyOnWriteArraySet listeners = ((AdState) this.data).listeners;
                    for (ISAdQualityInitListener listener
                            : (CopyOnWriteArraySet<ISAdQualityInitListener>) listeners) {
                        if (listener != null) {
                            listener.adQualitySdkInitSuccess();
                        }
                    }
                    listeners.clear();
                    return;
                }
                case 14:
                    initSdk();
                    return;
                case 15: {
                    // Data is the kind-14 task built in initSdk, whose data is the InitRequest.
                    // Its dataHolder gets a kind-22 TaskRunnable on the main handler, with a
                    // DataHolder wrapping this task as the callback.
                    DataHolder dataHolder = ((InitRequest) ((DispatchTask) this.data).data).controller.dataHolder;
                    String key = StringFog.decrypt("", "");
                    DataHolder callback = new DataHolder(this);
                    DataHolder.getMainHandler().post(new TaskRunnable(dataHolder, key, callback, 22));
                    return;
                }
                case 16:
                    ((DispatchTask) ((TaskRunnable) this.data).first).run();
                    return;
                case 17:
                    handleAdFailure();
                    return;
                case 18:
                    loadAdNetworks();
                    return;
                case 19:
                    // Wraps this task as kind 20 so the inner job runs on the worker thread.
                    MainThreadPoster.postOnWorker(new DispatchTask(this, 20));
                    return;
                case 20:
                    ((DispatchTask) ((DispatchTask) this.data).data).run();
                    return;
                case 21: {
                    PairTask pairTask = (PairTask) this.data;
                    TimeoutController timeout = (TimeoutController) pairTask.first;
                    // The timeout is finished with false before the optional callback runs. An
                    // exception from the callback is reported and not rethrown, so it cannot
                    // escape the poster.
                    timeout.finish(false);
                    CallbackTask callbackTask = (CallbackTask) pairTask.second;
                    if (callbackTask != null) {
                        try {
                            callbackTask.runTask();
                        } catch (Exception e) {
                            LogUtil.report(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false, false, true);
                        }
                    }
                    return;
                }
                case 22: {
                    AdState adState = (AdState) ((BridgeBase) this.data).host.state;
                    String tag = AdState.TAG;
                    // Marks the host's AdState complete with true.
                    adState.complete(true);
                    return;
                }
                case 23:
                    ((ActivityEvent) this.data).owner.callbacks.getClass();
                    return;
                case 24: {
                    ActivityEvent activityEvent = (ActivityEvent) this.data;
                    // Forwards the resume of the event's activity to its owner's callbacks.
                    activityEvent.owner.callbacks.onActivityResumed(activityEvent.activity);
                    return;
                }
                case 25: {
                    ReflectionHook hook = (ReflectionHook) this.data;
                    try {
                        // The hook's class is resolved by name first. Only on success is a kind-29
                        // task posted, which reaches the default branch and registers the hook. A
                        // missing class is logged with its name and the message, and the hook
                        // stays unregistered.
                        hook.targetClass = Class.forName(hook.config.className);
                        MainThreadPoster.post(new DispatchTask(this, 29));
                    } catch (ClassNotFoundException e) {
                        AdQualityLogger.logError(StringFog.decrypt("", ""),
                                StringFog.decrypt("", "") + hook.config.className
                                + StringFog.decrypt("", "") + e.getLocalizedMessage());
                    }
                    return;
                }
                case 26:
                    ((ArgsHolder) this.data).callback.deliver(new ArrayList<>());
                    return;
                case 27:
                    ((ActivityEvent) this.data).owner.callbacks.getClass();
                    return;
                case 28:
                    cancelTimeout();
                    return;
                default: {
                    // Reached for kind 29 from case 25: data is that kind-25 task, whose data is
                    // the ReflectionHook added to the lifecycle observers under the handler's
                    // lock.
                    ReflectionHook hook = (ReflectionHook) ((DispatchTask) this.data).data;
                    ActivityLifecycleHandler lifecycle = ActivityLifecycleHandler.getInstance();
                    synchronized (lifecycle) {
                        lifecycle.observers.add(hook);
                    }
                    return;
                }
            }
    }

    /**
     * Kind 17: records a skipped network once. The check uses containsKey, so an id stored with a
     * null serialized entry still blocks later runs. With no registry, nothing at all is recorded
     * or reported.
     */
    private void handleAdFailure() {
        AdTask task = (AdTask) this.data;
        SdkController sdkController = task.controller;
        HashMap failures;
        synchronized (sdkController) {
            failures = sdkController.failures;
        }
        if (!failures.containsKey(task.request.info.id)) {
            AdRegistry adRegistry = task.controller.registry;
            if (adRegistry != null) {
                String id = task.request.info.id;
                ResultCallback resultCallback = ResultCallback.SKIPPED;
                // Tells the registry this network was SKIPPED. Its info JSON is then rebuilt with
                // the flag set to false and stored under the network id.
                MainThreadPoster.post(new TaskRunnable(adRegistry, id, resultCallback, 6));
                JSONObject info = SdkController.buildInfo(task.controller, task.request);
                try {
                    info.put(StringFog.decrypt("", ""), false);
                } catch (JSONException e) {
                }
                SdkController infoOwner = task.controller;
                HashMap infos;
                synchronized (infoOwner) {
                    infos = infoOwner.infos;
                }
                infos.put(task.request.info.id, info);
                // The registry entry for the id is serialized and saved in failures. A missing
                // entry stores null, which still marks the id as handled.
                AdEntry entry = adRegistry.getEntry(task.request.info.id);
                String serialized = entry != null ? entry.serialize(entry.data) : null;
                SdkController failureOwner = task.controller;
                HashMap failureMap;
                synchronized (failureOwner) {
                    failureMap = failureOwner.failures;
                }
                failureMap.put(task.request.info.id, serialized);
                AdRequestManager request = task.request;
                boolean outdated;
                synchronized (request) {
                    // Only a provider that reports itself outdated triggers the init-failed
                    // callback. That message gives the network name, the provider's version and
                    // the version the request requires.
                    outdated = request.provider.isOutdated();
                }
                if (outdated) {
                    SdkController listenerOwner = task.controller;
                    InitCallbacks listener;
                    synchronized (listenerOwner) {
                        listener = listenerOwner.listener;
                    }
                    listener.adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK,
                            LogUtil.buildMessage("", "",
                            new StringBuilder().append(task.request.info.name)
                            .append(StringFog.decrypt("", ""))
                            .append(task.request.provider.getVersion())
                            .append(StringFog.decrypt("", ""))
                            .append(task.request.requiredVersion())));
                }
                // The serialized entry is reported with no throwable, whether or not the provider
                // was outdated.
                LogUtil.report(StringFog.decrypt("", ""), serialized, null, true, true, false);
            }
        }
    }

    /**
     * Kind 18: prepares one network and its ad units. Holder fields are the same as in onFailure:
     * controller, request manager, and registry id.
     */
    private void loadAdNetworks() {
        AdInfoHolder holder = (AdInfoHolder) this.data;
        AdRequestManager adRequestManager = (AdRequestManager) holder.second;
        AdInfo adInfo = adRequestManager.info;
        // Settings are parsed once from the network JSON under SETTINGS_KEY and cached on the
        // AdInfo, so later loads reuse them.
        if (adInfo.settings == null) {
            adInfo.settings = new SdkSettings(adInfo.json.optJSONObject(AdInfo.SETTINGS_KEY));
        }
        SdkSettings sdkSettings = adInfo.settings;
        if (sdkSettings != null) {
            synchronized (adRequestManager) {
                // The request's config is replaced under its own lock. Only the default provider
                // also publishes the settings as the global current settings.
                adRequestManager.config = sdkSettings;
            }
            if (adRequestManager.provider.isDefault()) {
                GlobalSettings.current = sdkSettings;
            }
        }
        VersionAdapter adapter = adRequestManager.info.getAdapter();
        String adapterName = StringFog.decrypt("", "");
        // The adapter gets the provider registered before any units are built, since the
        // controllers below are given that same adapter.
        adapter.register(adRequestManager.provider, adapterName);
        for (String specKey : (Set<String>) adRequestManager.info.getSpecs().keySet()) {
            AdSpec adSpec = (AdSpec) adRequestManager.info.getSpecs().get(specKey);
            // One AdUnitController is built per enabled spec and appended to items; disabled specs
            // get no controller.
            if (!adSpec.disabled) {
                AdUnit unit = adRequestManager.buildChain(adSpec);
                AdUnitController controller = new AdUnitController(adRequestManager, adRequestManager.network,
                        adRequestManager.provider, unit, adRequestManager.info.getAdapter());
                adRequestManager.items.add(controller);
            }
        }
        synchronized (adRequestManager) {
            // When the provider is outdated, each controller is tracked with its spec's format,
            // over a snapshot taken inside the request lock.
            if (adRequestManager.provider.isOutdated()) {
                ArrayList snapshot = adRequestManager.snapshotItems();
                int size = snapshot.size();
                for (int index = 0; index < size; index++) {
                    AdUnitController controller = (AdUnitController) snapshot.get(index);
                    adRequestManager.info.getAdapter().tracker.track(controller, ((AdSpec) controller.unit.spec).format);
                }
            }
        }
        ArrayList items = adRequestManager.snapshotItems();
        int size = items.size();
        for (int index = 0; index < size; index++) {
            AdUnitController controller = (AdUnitController) items.get(index);
            ArrayList events = controller.unit.getEvents();
            int eventCount = events.size();
            for (int eventIndex = 0; eventIndex < eventCount; eventIndex++) {
                AdEvent adEvent = (AdEvent) events.get(eventIndex);
                RemoteConfig remoteConfig = SdkInstance.getConfig();
                // The excluded ad types are built once from the remote config's JSON array. Each
                // int is mapped through fromInt and nulls are dropped, so [1,99] keeps only the
                // type for 1 if 99 has none. With no array the field stays null, the lookup
                // repeats on every event, and no event is excluded.
                if (remoteConfig.excludedAdTypes == null) {
                    JSONObject json;
                    synchronized (remoteConfig) {
                        json = (JSONObject) remoteConfig.json;
                    }
                    JSONArray array = json.optJSONArray(remoteConfig.excludedTypesKey);
                    ArrayList types;
                    if (array != null) {
                        types = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            ISAdQualityAdType type = ISAdQualityAdType.fromInt(array.optInt(i));
                            if (type != null) {
                                types.add(type);
                            }
                        }
                    } else {
                        types = null;
                    }
                    remoteConfig.excludedAdTypes = types;
                }
                List excluded = remoteConfig.excludedAdTypes;
                ISAdQualityAdType adType = adEvent.adType;
                // Events of excluded ad types are skipped; unknown types always pass.
                if (excluded != null && adType != ISAdQualityAdType.UNKNOWN ? !excluded.contains(adType) : true) {
                    String eventName = adEvent.name;
                    // Events are dispatched by name. Each hash case also checks equals against its
                    // constant, so an unmatched name, or a colliding hash, does nothing.
                    switch (eventName.hashCode()) {
                        case -1825565413:
                            // A controller gets at most one LifecycleWatcher, built from the
                            // event's resolved arguments and added as a lifecycle observer.
                            if (eventName.equals(AdUnitController.LIFECYCLE_EVENT) && controller.lifecycleWatcher == null) {
                                ArrayList args = controller.resolveArguments(adEvent.arguments);
                                controller.lifecycleWatcher = new LifecycleWatcher(controller, args);
                                ActivityLifecycleHandler lifecycle = ActivityLifecycleHandler.getInstance();
                                LifecycleWatcher watcher = controller.lifecycleWatcher;
                                synchronized (lifecycle) {
                                    lifecycle.observers.add(watcher);
                                }
                            }
                            break;
                        case -1655966961: {
                            String targetEvent = AdUnitController.TARGET_EVENT;
                            if (eventName.equals(targetEvent)) {
                                // A null payload posts nothing, but the event is still marked
                                // handled.
                                JSONObject payload = controller.resolvePayload(adEvent.payload);
                                if (payload != null) {
                                    TargetTask targetTask = null;
                                    String listenerId = adEvent.listenerId;
                                    // An empty listener id means no target task. An id with no
                                    // matching target is reported as an error, and the dispatch
                                    // still goes ahead with a null target.
                                    if (!TextUtils.isEmpty(listenerId)) {
                                        CallTarget callTarget;
                                        if (listenerId != null) {
                                            callTarget = controller.unit.findTarget(listenerId);
                                        } else {
                                            callTarget = null;
                                        }
                                        if (callTarget != null) {
                                            targetTask = new TargetTask(controller, callTarget, listenerId, 6, false);
                                        } else {
                                            String tag = controller.getTag();
                                            StringBuilder stringBuilder = new StringBuilder();
                                            LogUtil.appendPart("", "", stringBuilder, listenerId);
                                            ErrorReporter.reportError(tag, LogUtil.buildMessage("", "", stringBuilder), null, null);
                                        }
                                    }
                                    ResultListener failureListener = new ResultListener(controller, false);
                                    ResultListener successListener = new ResultListener(controller, true);
                                    EventDispatcher eventDispatcher = controller.dispatcher;
                                    CallbackPair callbacks = new CallbackPair(successListener, failureListener);
                                    ActivityLifecycleHandler observer = new ActivityLifecycleHandler(controller, 0);
                                    // Posts a kind-6 ChainTask carrying the dispatcher, the
                                    // payload, the optional target, the success and failure
                                    // listeners, and a lifecycle handler for the controller.
                                    MainThreadPoster.post(new ChainTask(eventDispatcher, payload, targetTask, callbacks, observer, 6));
                                }
                                controller.markHandled(targetEvent, adEvent);
                            }
                            break;
                        }
                        case -787751952: {
                            String basicEvent = AdUnitController.BASIC_EVENT;
                            if (eventName.equals(basicEvent)) {
                                JSONObject payload = controller.resolvePayload(adEvent.payload);
                                if (payload != null) {
                                    StateListener failureListener = new StateListener(controller, false);
                                    StateListener successListener = new StateListener(controller, true);
                                    EventDispatcher eventDispatcher = controller.dispatcher;
                                    CallbackPair callbacks = new CallbackPair(successListener, failureListener);
                                    // The basic event has no target and is posted as a kind-17
                                    // TaskRunnable with a success and a failure StateListener.
                                    MainThreadPoster.post(new TaskRunnable(eventDispatcher, payload, callbacks, 17));
                                }
                                controller.markHandled(basicEvent, adEvent);
                            }
                            break;
                        }
                        case 3619493: {
                            String resultEvent = AdUnitController.RESULT_EVENT;
                            if (eventName.equals(resultEvent)) {
                                JSONObject payload = controller.resolvePayload(adEvent.payload);
                                if (payload != null) {
                                    String targetId = adEvent.targetId;
                                    CompletionListener successListener = new CompletionListener(controller, true);
                                    CompletionListener failureListener = new CompletionListener(controller, false);
                                    // Unlike the target event, a result event whose target id is
                                    // set but not found posts nothing and only reports the error.
                                    // An empty id posts the dispatch with a null target.
                                    if (!TextUtils.isEmpty(targetId)) {
                                        CallTarget callTarget;
                                        if (targetId != null) {
                                            callTarget = controller.unit.findTarget(targetId);
                                        } else {
                                            callTarget = null;
                                        }
                                        if (callTarget != null) {
                                            PairTask targetTask = new PairTask(controller, callTarget, 7, false);
                                            EventDispatcher eventDispatcher = controller.dispatcher;
                                            CompletionPair callbacks = new CompletionPair(successListener, failureListener);
                                            MainThreadPoster.post(new AdInfoHolder(eventDispatcher, payload, targetTask, callbacks, 4, false));
                                        } else {
                                            String tag = controller.getTag();
                                            StringBuilder stringBuilder = new StringBuilder();
                                            LogUtil.appendPart("", "", stringBuilder, targetId);
                                            ErrorReporter.reportError(tag, LogUtil.buildMessage("", "", stringBuilder), null, null);
                                        }
                                    } else {
                                        EventDispatcher eventDispatcher = controller.dispatcher;
                                        CompletionPair callbacks = new CompletionPair(successListener, failureListener);
                                        MainThreadPoster.post(new AdInfoHolder(eventDispatcher, payload, null, callbacks, 4, false));
                                    }
                                }
                                controller.markHandled(resultEvent, adEvent);
                            }
                            break;
                        }
                        case 1144592183:
                            if (eventName.equals(AdUnitController.DEFERRED_EVENT)) {
                                ArrayList args = controller.resolveArguments(adEvent.arguments);
                                // The deferred event only installs a handler wrapping a kind-4
                                // PairTask with the resolved arguments; it is not marked handled
                                // here.
                                PairTask deferredTask = new PairTask(controller, args, 4, false);
                                controller.eventHandler = new DeferredHandler(deferredTask);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            String reportName = StringFog.decrypt("", "");
            ArrayList results = new ArrayList<>();
            // Three ReportTasks with the same name share one results list: kind 2 goes through
            // postOnMain, kind 1 through post, and kind 0 runs on the worker via a kind-1
            // DispatchTask. A failure while posting the worker task is swallowed.
            MainThreadPoster.postOnMain(new ReportTask(controller, reportName, results, 2));
            MainThreadPoster.post(new ReportTask(controller, reportName, results, 1));
            ReportTask finalReport = new ReportTask(controller, reportName, results, 0);
            try {
                MainThreadPoster.postOnWorker(new DispatchTask(finalReport, 1));
            } catch (Throwable ignored) {
            }
        }
        AdRegistry adRegistry = ((SdkController) holder.first).registry;
        if (adRegistry != null) {
            String id = (String) holder.third;
            LoadStatus status = LoadStatus.LOADED;
            // After every controller is set up, the registry gets LOADED for the holder's id
            // through a kind-5 TaskRunnable.
            MainThreadPoster.post(new TaskRunnable(adRegistry, id, status, 5));
        }
        AdQualityLogger.logInfo(StringFog.decrypt("", ""),
                ((AdRequestManager) holder.second).info.name + StringFog.decrypt("", ""));
    }

    /**
     * Kind 28: under the timeout's lock, removeCallbacksAndMessages(null) drops every pending
     * message on its handler before the timeout is finished with true; case 21 finishes with false
     * instead.
     */
    private void cancelTimeout() {
        TimeoutController timeout = ((SessionState) ((CallbackTask) this.data).session).timeout;
        synchronized (timeout) {
            Handler handler = timeout.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            timeout.finish(true);
        }
    }

    /**
     * Kind 14: starts initialisation unless the request is disabled. Nothing happens once the
     * controller reports initialized.
     */
    private void initSdk() {
        InitRequest initRequest = (InitRequest) this.data;
        if (initRequest.enabled) {
            SdkController sdkController = initRequest.controller.controller;
            Context context = initRequest.context;
            // This kind-15 task wraps the current one and runs after the placement chain, or
            // straight away on a repeated start.
            DispatchTask dispatchTask = new DispatchTask(this, 15);
            synchronized (sdkController) {
                if (!sdkController.initialized.get()) {
                    // The started flag is checked and set under the controller lock, so only the
                    // first call builds the placement chain. A later call, before initialisation
                    // completes, posts the kind-15 task through kind 12 instead.
                    if (!sdkController.started) {
                        String tag = StringFog.decrypt("", "");
                        AdQualityLogger.logInfoWith(tag, tag,
                                StringFog.decrypt("", "") + IronSourceAdQuality.getSDKVersion()
                                + StringFog.decrypt("", ""), true);
                        // A kind-9 task ends the chain; it finishes init only if the config is
                        // enabled, and carries the kind-15 follow-up.
                        BaseTask taskRunnable = new TaskRunnable(sdkController, dispatchTask, context, 9);
                        if (sdkController.isEnabled()) {
                            // Service holders 2, 4 and 5 are paired in order with copies of
                            // PlacementRegistry.keys, which needs at least three entries, or
                            // remove(0) throws. The first pair is posted, and the rest are chained
                            // through kind-3 steps.
                            List list = Arrays.asList(new Placement[]{new ServiceHolder(2), new ServiceHolder(4), new ServiceHolder(5)});
                            ArrayList placements = new ArrayList<>(list);
                            List keys = PlacementRegistry.keys;
                            ArrayList placementKeys = new ArrayList<>(keys);
                            if (!placements.isEmpty()) {
                                Placement placement = (Placement) placements.remove(0);
                                String key = (String) placementKeys.remove(0);
                                BaseTask next = !placements.isEmpty()
                                        ? new ChainTask(sdkController, context, placements, placementKeys, taskRunnable, 3) : taskRunnable;
                                MainThreadPoster.post(new ChainTask(sdkController, key, context, placement, next, 2));
                            }
                        } else {
                            // When the controller is disabled, a single holder 3 is posted with
                            // the default key, and the kind-9 task follows it directly.
                            ServiceHolder serviceHolder = new ServiceHolder(3);
                            String defaultKey = PlacementRegistry.defaultKey;
                            MainThreadPoster.post(new ChainTask(sdkController, defaultKey, context, serviceHolder, taskRunnable, 2));
                        }
                        sdkController.started = true;
                    } else {
                        MainThreadPoster.post(new DispatchTask(dispatchTask, 12));
                    }
                }
            }
        }
    }
}
