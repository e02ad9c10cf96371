/*
 * Runs one of many small jobs, chosen by the integer kind, on three untyped operands (first,
 * second and third) that each kind casts to its own types. In most kinds third is the object acted
 * on, and first and second are its arguments. Many kinds hand follow-up work to MainThreadPoster
 * or build further Task, DispatchTask or TaskRunnable objects, so one job is spread over several
 * steps and threads; kind 9, for example, ends by posting a kind 7 TaskRunnable. Callers must pass
 * operands whose runtime types match the casts of the chosen kind, or execute throws
 * ClassCastException.
 */
package ads.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import registry.AdEntryRegistry;
import storage.StorageBackend;

public final class TaskRunnable extends BaseTask {
    /**
     * Selects the branch in execute: 0 to 23 each have their own case, and any other value falls
     * through to the default event dispatch.
     */
    public final int kind;
    /**
     * Meaning depends on kind; see the casts in the matching case of execute.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 19: execute adds the view to the container so it fills it, then registers the
     * layout listener on the container.
     */
    public TaskRunnable(ViewGroup container, AdContainerView adContainerView, LayoutChangeListener layoutChangeListener) {
        this.kind = 19;
        this.first = container;
        this.second = adContainerView;
        this.third = layoutChangeListener;
    }

    /**
     * Parameters arrive in the order third, first, second, kind, which differs from the field
     * order, so callers must pass the target object first.
     */
    public TaskRunnable(Object third, Object first, Object second, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 8: the listener set goes in second, the error in third and the message in first,
     * matching the casts in that case.
     */
    public TaskRunnable(Set listeners, ISAdQualityInitError error, String message) {
        this.kind = 8;
        this.second = listeners;
        this.third = error;
        this.first = message;
    }

    /**
     * Kind 23. Reads the loader's ready flag under the loader's own monitor. If the loader is not
     * ready, the load is deferred into its pending list. Otherwise the request is parsed and the
     * result is posted to the listener on the main thread, with mode 0 for a null result and mode
     * 1 for a parsed ad.
     */
    private final void loadAd() {
        LoadListener listener = (LoadListener) this.first;
        AdLoadRequest request = (AdLoadRequest) this.second;
        AdLoader loader = ((LoaderHolder) this.third).loader;
        boolean ready;
        synchronized (loader) {
            ready = loader.ready;
        }
        if (!ready) {
            // The loader is not ready yet: queue this load until it is
            AdLoader pendingLoader = ((LoaderHolder) this.third).loader;
            // The callback keeps this task, the listener and the request, with mode 0, so the same
            // load can be carried out later.
            LoadCallback callback = new LoadCallback(this, listener, request, 0);
            synchronized (pendingLoader) {
                // The add uses the same monitor as the ready read above, which is the lock that
                // guards pendingTasks.
                pendingLoader.pendingTasks.add(callback);
            }
            return;
        }
        try {
            ParsedAd parsedAd = AdParser.parse((JSONObject) request.payload, (String) request.key,
                    (ILocalInterface) request.localInterface, (Context) request.context, request.options);
            // A null parse result is not an error here: it still reaches the listener, through a
            // mode 0 ResultRunnable on the main thread.
            if (parsedAd == null) {
                MainThreadPoster.post(new ResultRunnable(parsedAd, listener, 0));
                return;
            }
            String name = parsedAd.name;
            AdQualityLogger.logDebug(StringFog.decrypt("", ""),
                    StringFog.decrypt("", "") + name);
            MainThreadPoster.post(new ResultRunnable(parsedAd, listener, 1));
        } catch (Exception exception) {
            listener.onError(null,
                    StringFog.decrypt("", "")
                    + exception.getLocalizedMessage());
        }
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            // Kind 0 builds a JSON message holding the request id, a fixed message type and the
            // payload string from first, and adds the flag key only when flagged is true.
            case 0: {
                BridgeRequest request = (BridgeRequest) this.third;
                JSONObject message = new JSONObject();
                try {
                    message.put(AdKeys.REQUEST_ID, (String) request.requestId);
                    message.put(AdKeys.MESSAGE_TYPE, StringFog.decrypt("", ""));
                    message.put(AdKeys.PAYLOAD, (String) this.first);
                    if (request.flagged) {
                        message.put(AdKeys.FLAGGED, true);
                    }
                } catch (JSONException exception) {
                    // A JSON failure is only logged, so the message is still sent, possibly
                    // missing the fields that came after the failing put.
                    AdQualityLogger.logError(StringFog.decrypt("", ""),
                            StringFog.decrypt("", "")
                            + exception.getLocalizedMessage());
                }
                AdSession session = ((AdSessionTracker) request.tracker).session;
                WebView webView = (WebView) request.webView;
                AdSessionState state = session.state;
                // The facade stays null when the session has no state or its reference has been
                // cleared, and sendMessage receives that null.
                WebViewFacade facade = null;
                if (state != null) {
                    Reference reference = state.viewHolder.reference;
                    if (reference != null) {
                        facade = (WebViewFacade) reference.get();
                    }
                }
                session.sendMessage(message, webView, facade, this.second);
                return;
            }
            case 1: {
                // Kind 1 clears the tracked list before scanning, so each run reports only the
                // views found this time, not results added up over runs.
                ViewTracker tracker = (ViewTracker) this.third;
                tracker.trackedViews.clear();
                Activity activity = (Activity) this.first;
                View root = (View) this.second;
                Class targetClass = tracker.targetClass;
                TrackerOptions options = tracker.options;
                boolean recursive = options.recursive;
                ArrayList includes = options.includes;
                ArrayList excludes = options.excludes;
                ArrayList found = tracker.trackedViews;
                if (root != null) {
                    // When a root view is given, only that subtree is scanned; otherwise the whole
                    // activity is scanned, with -1 as its extra argument.
                    ViewScanner.scanView(root, targetClass, null, false, recursive, includes, excludes, found);
                } else {
                    ViewScanner.scanActivity(activity, targetClass, -1, null, false, recursive, includes, excludes, found);
                }
                Class rootClass = tracker.targetClass;
                TrackerOptions rootOptions = tracker.options;
                // The root view is tested on its own, and when it matches it is appended after the
                // scan results.
                if (ViewScanner.isMatch(root, rootClass, null, rootOptions.includes, rootOptions.excludes)) {
                    found.add(root);
                }
                // Copies the results, so the published list stays unchanged when the next run
                // clears trackedViews.
                ArrayList views = new ArrayList<>(found);
                // postResult chooses delivery on the main thread through a kind 2 Task; otherwise
                // the views are published on the current thread.
                if (tracker.options.postResult) {
                    MainThreadPoster.runOnMain(new Task(2, this, views));
                } else {
                    ViewTracker.publish(tracker, views);
                }
                return;
            }
            // Kind 2 dispatches the named event with the one activity as its only target, and both
            // flags set to false.
            case 2:
                AdUtils.dispatch((AdUtils) ((ManagerHolder) this.third).utils, (String) this.first, false, false,
                        Collections.singletonList((Activity) this.second));
                return;
            case 3: {
                // Kind 3 fills the entry registered under the key from the manager's config and
                // provider; a key with no entry is ignored.
                AdEntry entry = ((AdEntryRegistry) this.third).find((String) this.first);
                if (entry != null) {
                    AdRequestManager manager = (AdRequestManager) this.second;
                    AdConfig config = manager.config;
                    entry.unitId = config.unitId;
                    entry.placementId = config.placementId;
                    entry.sourceName = manager.provider.getName();
                    // A source name equal to either of the two constants is replaced by
                    // AdEntry.DEFAULT_SOURCE.
                    if (StringFog.decrypt("", "").equals(entry.sourceName)
                            || StringFog.decrypt("", "").equals(entry.sourceName)) {
                        entry.sourceName = AdEntry.DEFAULT_SOURCE;
                    }
                    AdConfig latestConfig = manager.config;
                    entry.appId = latestConfig.appId;
                    entry.version = latestConfig.version;
                    entry.details = manager.selectValue();
                }
                return;
            }
            case 4:
                ((AdSender) this.third).send((AdData) this.first, (AdError) this.second);
                return;
            case 5: {
                // Kind 5 sets the event only when an entry exists for the key.
                AdEntry entry = ((AdEntryRegistry) this.third).find((String) this.first);
                if (entry != null) {
                    entry.setEvent((AdEvent) this.second);
                }
                return;
            }
            case 6: {
                // Kind 6 stores the new format and then marks the entry UPDATED, so the event
                // follows the change.
                AdEntry entry = ((AdEntryRegistry) this.third).find((String) this.first);
                if (entry != null) {
                    entry.format = (AdFormat) this.second;
                    entry.setEvent(AdEvent.UPDATED);
                }
                return;
            }
            case 7: {
                // Kind 7 takes an SDK snapshot before starting the controller; start receives a
                // DispatchTask of kind 9 as its follow-up.
                SdkController controller = (SdkController) this.third;
                controller.snapshot = SdkInstance.current().createSnapshot();
                controller.start((Context) this.first, (LinkedHashMap) this.second, new DispatchTask(this, 9));
                SdkState state = SdkInstance.current();
                SettingsCallback callback = new SettingsCallback(this, 1);
                Handler handler = state.handler;
                // The settings callback is posted as a kind 24 Task only when the SDK state has a
                // handler; without one this step is skipped.
                if (handler != null) {
                    handler.post(new Task(24, state, callback));
                }
                return;
            }
            case 8: {
                // Kind 8 tells each non-null listener about the failure and then empties the set,
                // so the same listeners are not told again from this set.
                Set listeners = (Set) this.second;
                for (ISAdQualityInitListener listener : (Set<ISAdQualityInitListener>) listeners) {
                    if (listener != null) {
                        listener.adQualitySdkInitFailed((ISAdQualityInitError) this.third, (String) this.first);
                    }
                }
                listeners.clear();
                return;
            }
            case 9: {
                // Kind 9 posts the kind 16 follow-up before anything else.
                MainThreadPoster.post(new DispatchTask(this, 16));
                SdkController controller = (SdkController) this.third;
                Context context = (Context) this.second;
                boolean initialized;
                synchronized (controller) {
                    initialized = SdkInstance.current().isInitialized();
                }
                // Only while the SDK is not initialized is a timeout callback scheduled. Its delay
                // is the config value under timeoutKey, or defaultTimeout when that key is absent.
                if (!initialized) {
                    ResultCallback callback = new ResultCallback(controller, 0);
                    SdkState state = SdkInstance.current();
                    JSONObject config;
                    synchronized (state) {
                        config = (JSONObject) state.config;
                    }
                    MainThreadPoster.postDelayed(callback, config.optInt(state.timeoutKey, state.defaultTimeout));
                }
                // Iterates over a copy of the key set rather than the live map.
                ArrayList keys = new ArrayList<>(PlacementRegistry.placements.keySet());
                Map activePlacements = new LinkedHashMap<>();
                int size = keys.size();
                int index = 0;
                // Keep only the active placements of each group
                while (index < size) {
                    Object key = keys.get(index);
                    index++;
                    String name = (String) key;
                    List placements = (List) PlacementRegistry.placements.get(name);
                    // A group whose list is null is left out of the result, while a group with no
                    // active placements stays in with an empty list.
                    if (placements != null) {
                        ArrayList active = new ArrayList<>();
                        for (Placement placement : (List<Placement>) placements) {
                            if (PlacementRegistry.isActive(placement)) {
                                active.add(placement);
                            }
                        }
                        activePlacements.put(name, active);
                    }
                }
                // Posted as kind 7, with the controller as third, the context as first and the
                // placement map as second, which matches the casts in case 7.
                MainThreadPoster.post(new TaskRunnable(controller, context, activePlacements, 7));
                return;
            }
            case 10:
                ((ImpressionTracker) this.third).registry.register((TrackingClickListener) this.first, (View) this.second);
                return;
            case 11: {
                // Kind 11 passes the share data, context and intent, in that order, to concatArgs
                // together with the share's handlers, and invokes the target with the combined
                // list.
                Object[] arguments = new Object[3];
                ShareData share = (ShareData) this.third;
                CallTarget target = share.target;
                ConfigHolder config = share.config;
                AdUtils utils = share.utils;
                List handlers = share.handlers;
                Context context = (Context) this.first;
                Intent intent = (Intent) this.second;
                JsBridgeHandlers bridge = share.bridge;
                arguments[0] = share;
                arguments[1] = context;
                arguments[2] = intent;
                ArrayList collected = JsBridgeHandlers.concatArgs(bridge, handlers, arguments);
                target.invoke(config, config.name, utils, collected);
                return;
            }
            case 12:
                ((MediaHolder) this.third).listener.onEvent((MediaEvent) this.first, (MediaPlayer) this.second);
                return;
            case 13:
                // Kind 13 stores the entry under the registry's lock; an existing entry with the
                // same name is replaced.
                synchronized ((ControllerRegistry) this.third) {
                    ((ControllerRegistry) this.third).controllers.put((String) this.first, (ControllerEntry) this.second);
                }
                return;
            case 14:
                ((MediaController) this.third).listener.onPlayerEvent((PlayerEvent) this.first, (MediaPlayer) this.second);
                return;
            case 15:
                ((PlayerHolder) this.third).listener.onPlayerEvent((PlayerEventArgs) this.first, (MediaPlayer) this.second);
                return;
            case 16: {
                // Kind 16 invokes the target with the argument list from second and the config and
                // utils from the report state.
                CallTarget target = (CallTarget) this.first;
                ReportState state = (ReportState) this.third;
                ConfigHolder config = state.config;
                AdUtils utils = state.utils;
                ArrayList arguments = (ArrayList) this.second;
                target.invoke(config, config.name, utils, arguments);
                return;
            }
            case 17: {
                // Kind 17 updates or inserts by key. It creates an EntryItem when the derived key
                // has none, otherwise it updates the existing item, and it sets the type in both
                // cases.
                EntryStore store = (EntryStore) this.third;
                JSONObject json = (JSONObject) this.first;
                String key = EntryStore.keyOf(store, json);
                HashMap items = store.items;
                EntryItem item = (EntryItem) items.get(key);
                if (item == null) {
                    item = new EntryItem(json);
                    items.put(key, item);
                } else {
                    item.update(json);
                }
                item.type = (EntryType) this.second;
                return;
            }
            case 18: {
                Intent intent = (Intent) this.first;
                try {
                    // Kind 18 reacts to one action only. An intent with a null action makes equals
                    // throw, and the catch below logs that.
                    if (intent.getAction()
                            .equals(StringFog.decrypt("",
                            ""))) {
                        String tag = AdLoader.TAG;
                        AdQualityLogger.logDebugForced(tag, StringFog.decrypt("", ""));
                        // Picks the state posted to the main thread: 2 when the extra is true, 1
                        // when the context check passes, and 0 otherwise.
                        if (intent.getBooleanExtra(StringFog.decrypt("", ""), false)) {
                            AdQualityLogger.logDebugForced(tag,
                                    StringFog.decrypt("",
                                    ""));
                            MainThreadPoster.post(new StateRunnable(this, 2));
                        } else if (AdLoader.checkContext((AdLoader) this.third, (Context) this.second)) {
                            MainThreadPoster.post(new StateRunnable(this, 1));
                        } else {
                            MainThreadPoster.post(new StateRunnable(this, 0));
                        }
                    }
                } catch (Exception exception) {
                    LogUtil.logException(AdLoader.TAG, StringFog.decrypt("", ""), exception, false);
                }
                return;
            }
            case 19: {
                ViewGroup container = (ViewGroup) this.first;
                container.addView((AdContainerView) this.second,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                LayoutChangeListener layoutChangeListener = (LayoutChangeListener) this.third;
                // Removing the listener before adding it keeps it registered once even if this
                // task runs more than once.
                container.removeOnLayoutChangeListener(layoutChangeListener);
                container.addOnLayoutChangeListener(layoutChangeListener);
                return;
            }
            case 20: {
                MessageData data = (MessageData) this.first;
                LogContext logContext = (LogContext) this.third;
                DataHolder store = logContext.store;
                String suffix = StringFog.decrypt("", "");
                StringBuilder builder = new StringBuilder();
                String prefix = logContext.prefix;
                String counterKey = StringHelper.finish(prefix, suffix, builder);
                StorageBackend backend = (StorageBackend) store.backing;
                // Kind 20. If reading the stored count fails, count stays 0, so the value is still
                // stored.
                int count = 0;
                try {
                    count = ((KeyValueDatabase) backend.database).count(counterKey);
                } catch (Throwable ignored) {
                }
                // Values are stored only up to the limit: a count of 10000 still stores, while
                // 10001 skips the write but still posts the next task.
                if (count <= 10000) {
                    String key = prefix + data.id;
                    // An empty key logs an error and returns before the next task is posted; a
                    // JSON failure below returns the same way.
                    if (TextUtils.isEmpty(key)) {
                        AdQualityLogger.logErrorInternal(LogContext.tagOf(logContext), StringFog.decrypt("", ""),
                                StringFog.decrypt("",
                                ""), null, null, true);
                        return;
                    }
                    String value;
                    try {
                        JSONObject json = new JSONObject();
                        json.put(StringFog.decrypt("", ""), data.value);
                        json.put(StringFog.decrypt("", ""), data.id);
                        value = json.toString();
                    } catch (JSONException exception) {
                        return;
                    }
                    AdQualityLogger.logDebugInternal(LogContext.tagOf(logContext), StringFog.decrypt("", ""),
                            StringFog.decrypt("", ""), value, true);
                    logContext.store.storeValue(key, value);
                }
                DispatchTask next = (DispatchTask) this.second;
                if (next != null) {
                    MainThreadPoster.post(next);
                }
                return;
            }
            case 21: {
                ListHolder holder = (ListHolder) this.third;
                String name = (String) this.first;
                List targets = (List) this.second;
                // Kind 21 dispatches an event whose name is built from the given name, to the
                // targets from second.
                AdUtils.dispatch(holder.utils, StringHelper.prefixed("", "", name),
                        false, false, targets);
                return;
            }
            case 22: {
                // Kind 22 reads the value on the current thread and posts a kind 19 Task carrying
                // it.
                String value = ((DataHolder) this.third).readValue((String) this.first);
                MainThreadPoster.post(new Task(19, this, value));
                return;
            }
            case 23:
                this.loadAd();
                return;
            default: {
                // The default kind runs for any kind not handled above.
                EventDispatcher dispatcher = (EventDispatcher) this.third;
                String event = (String) this.first;
                JSONObject payload = (JSONObject) this.second;
                // Iterates over a copy of the listener set, so listeners that change the set
                // during onEvent do not disturb the loop. A HashSet gives no order, so the order
                // in which replies are merged is not fixed.
                for (Iterator iterator = new HashSet<>(dispatcher.listeners).iterator(); iterator.hasNext();) {
                    EventListener listener = (EventListener) iterator.next();
                    JSONObject result = listener.onEvent(event, payload);
                    if (result != null) {
                        JsonUtils.merge(payload, result, false);
                    }
                }
                JSONObject extras = new JSONObject();
                try {
                    String routeKey = AdKeys.ROUTE;
                    // Moves the route and extra keys out of the payload into extras; with
                    // org.json, a missing key yields null, and putting null leaves the key absent
                    // in extras.
                    extras.put(routeKey, payload.remove(routeKey));
                    String extraKey = AdKeys.EXTRA;
                    extras.put(extraKey, payload.remove(extraKey));
                } catch (JSONException ignored) {
                }
                // Sends the payload with a kind 21 Task carrying the dispatcher and event as its
                // follow-up.
                dispatcher.channel.send(event, payload, extras, new Task(21, dispatcher, event));
                return;
            }
        }
    }
}
