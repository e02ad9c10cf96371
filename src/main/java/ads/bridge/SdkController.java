/*
 * Coordinates start-up of the ad networks held in networks. start records the start time and posts
 * an AdSdk job to the main thread with a copy of that map. loadNetworks records a JSON info entry
 * for each network and posts either a ready task or a load task for it, then posts the caller's
 * callback. finishInit fires the init-success callback once, and sendEvents wraps an event list as
 * JSON for the dispatcher. The maps are guarded by synchronizing on the controller.
 */
package ads.bridge;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tracking.AdRegistry;

public final class SdkController {
    public static final String TAG = "SdkController";

    /**
     * Flips to true in finishInit, so the success callback runs at most once.
     */
    public final AtomicBoolean initialized = new AtomicBoolean();
    public final HashMap infos = new HashMap();
    public final HashMap failures = new HashMap();
    /**
     * Insertion-ordered, so the copy made in start keeps the order in which networks were added.
     */
    public final LinkedHashMap networks = new LinkedHashMap();
    public final EventDispatcher dispatcher = new EventDispatcher();
    public AdRegistry registry = new AdRegistry();
    public InitCallbacks listener = new InitCallbacks();
    public boolean started;
    public JSONObject snapshot;

    public boolean isEnabled() {
        return SdkInstance.getConfig().isEnabled();
    }

    public void start(Context context, LinkedHashMap placements, DispatchTask callback) {
        // Records elapsed realtime in the shared SdkHolder before any work is posted.
        SdkHolder.getInstance().startElapsed = SystemClock.elapsedRealtime();
        LinkedHashMap requests;
        // Copying under the lock lets the posted job iterate the networks without holding the lock
        // while other threads change the map.
        synchronized (this) {
            requests = new LinkedHashMap(this.networks);
        }
        MainThreadPoster.post(new DispatchTask(new AdSdkHolder(new AdSdk(this, context, requests, callback)), 8));
    }

    public void loadNetworks(Context context, LinkedHashMap requests, DispatchTask callback) {
        for (Iterator iterator = requests.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String id = (String) entry.getKey();
            AdRequestManager request = (AdRequestManager) entry.getValue();
            synchronized (this) {
                // infos is written under the same controller lock that guards the copy of
                // networks.
                this.infos.put(id, buildInfo(this, request));
            }
            // A provider that is already ready gets a task of kind 18; any other provider gets a
            // load task of kind 17.
            if (request.provider.isReady()) {
                MainThreadPoster.post(new DispatchTask(new AdInfoHolder(this, request, id, null, 0, false), 18));
            } else {
                MainThreadPoster.post(new DispatchTask(new AdTask(this, request), 17));
            }
        }
        // The callback is posted last, after every network's task.
        if (callback != null) {
            MainThreadPoster.post(callback);
        }
    }

    public void sendEvents(String name, ArrayList events) {
        JSONObject payload = new JSONObject();
        try {
            // A JSON failure is ignored, and the payload is then posted without the name key.
            payload.put(name, new JSONArray(events));
        } catch (JSONException ignored) {
        }
        MainThreadPoster.post(new TaskRunnable(this.dispatcher, name, payload, -1));
    }

    public static void finishInit(SdkController controller) {
        // compareAndSet lets only the first caller through, even when several threads finish at
        // once.
        if (controller.initialized.compareAndSet(false, true)) {
            InitCallbacks listener;
            // The listener is read under the lock but called after the lock is released, so the
            // callback runs without holding the controller's lock.
            synchronized (controller) {
                listener = controller.listener;
            }
            listener.adQualitySdkInitSuccess();
        }
    }

    public static JSONObject buildInfo(SdkController controller, AdRequestManager request) {
        JSONObject info = new JSONObject();
        try {
            // Records the network name, the provider version and whether the provider was ready at
            // the time of the call; a JSON failure leaves the object only partly filled.
            info.put("name", request.info.name).put("version", request.provider.getVersion())
                    .put("loaded", request.provider.isReady());
        } catch (JSONException ignored) {
        }
        return info;
    }
}
