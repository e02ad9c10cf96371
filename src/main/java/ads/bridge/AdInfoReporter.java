/*
 * Builds one JSON info object from the current screen state and sends it through that state's
 * tracker. It reads the state through two nested value boxes, adds flags, a label and the time
 * since start, then merges in the print info JSON and a section made of the print info's key and
 * value pairs. A JSON error is logged and building goes on with whatever was already put. After
 * dispatching, a TrackerTask is posted to the main thread if the current state has tracking
 * enabled.
 */
package ads.bridge;

import android.os.SystemClock;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import common.ValueBox;

public final class AdInfoReporter extends BaseTask {

    public final DataHolder owner;
    public final boolean isFinal;

    public AdInfoReporter(DataHolder dataHolder, boolean isFinal) {
        this.owner = dataHolder;
        this.isFinal = isFinal;
    }

    @Override
    public final void execute() {
        TrackKeeper trackKeeper = ((ScreenState) ((ValueBox) ((ValueBox) this.owner.backing).value).value).components.tracker;
        String eventName = StringFog.decrypt("", "");
        ScreenState state = (ScreenState) ((ValueBox) ((ValueBox) this.owner.backing).value).value;
        String label;
        // The label is null when labelling is off; when it is on but unset, a fixed fallback
        // string is used.
        if (state.labelEnabled) {
            label = state.label;
            if (label == null) {
                label = StringFog.decrypt("", "");
            }
        } else {
            label = null;
        }
        PrintInfo printInfo = ((ScreenState) ((ValueBox) ((ValueBox) this.owner.backing).value).value).components.printInfo;
        new EnvironmentInfo(((ScreenState) ((ValueBox) ((ValueBox) this.owner.backing).value).value).components.environment);
        SdkComponents components = ((ScreenState) ((ValueBox) ((ValueBox) this.owner.backing).value).value).components;
        boolean isFinal = this.isFinal;
        ConfigSnapshot config;
        // The config snapshot is read under the components lock.
        synchronized (components) {
            config = components.config;
        }
        String configTag = ConfigLog.TAG;
        JSONObject info = new JSONObject();
        try {
            if (isFinal) {
                info.put(StringFog.decrypt("", ""), true);
            }
            if (config.enabled) {
                info.put(StringFog.decrypt("", ""), true);
            }
            info.put(StringFog.decrypt("", ""), label);
            long startElapsed = SdkHolder.getInstance().startElapsed;
            // Elapsed time is added only when a positive start time was recorded; for example
            // start 10,000 and now 12,500 give 2,500 ms.
            if (startElapsed > 0L) {
                String key = StringFog.decrypt("", "");
                String timingTag = TimingLog.TAG;
                info.put(key, SystemClock.elapsedRealtime() - startElapsed);
            }
        } catch (JSONException jsonException) {
            String tag = ConfigLog.TAG;
            AdQualityLogger.logErrorInternal(tag, tag, StringFog.decrypt("", ""), jsonException, null, false);
        }
        JsonUtils.merge(info, printInfo.toJson(), false);
        JSONObject printSection = new JSONObject();
        JSONObject printValues = new JSONObject();
        try {
            HashMap values;
            synchronized (printInfo) {
                values = printInfo.values;
            }
            Set<String> keys = values.keySet();
            // Iterates over a copy of the keys and re-reads the map under the print info lock for
            // each key, so the loop does not walk the live key set.
            for (String key : new HashSet<>(keys)) {
                HashMap currentValues;
                synchronized (printInfo) {
                    currentValues = printInfo.values;
                }
                printValues.put(key, (String) currentValues.get(key));
            }
            printSection.put(StringFog.decrypt("", ""), printValues);
        } catch (JSONException jsonException) {
            String tag = PrintInfo.TAG;
            AdQualityLogger.logErrorInternal(tag, tag, StringFog.decrypt("", ""), jsonException, null, false);
        }
        JsonUtils.merge(info, printSection, false);
        trackKeeper.dispatch(eventName, info, null, null);
        // The state is read again after dispatch, so the tracking flag reflects its value at this
        // point.
        ScreenState currentState = (ScreenState) ((ValueBox) ((ValueBox) this.owner.backing).value).value;
        if (currentState.trackingEnabled) {
            TrackKeeper trackKeeper2 = currentState.components.tracker;
            // getClass makes a null tracker throw before the task is posted.
            trackKeeper2.getClass();
            MainThreadPoster.post(new TrackerTask(trackKeeper2, 0));
        }
    }
}
