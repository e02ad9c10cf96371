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
        String str = StringFog.decrypt("", "");
        ScreenState state = (ScreenState) ((ValueBox) ((ValueBox) this.owner.backing).value).value;
        String label;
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
        synchronized (components) {
            config = components.config;
        }
        String configTag = ConfigLog.TAG;
        JSONObject jSONObject = new JSONObject();
        try {
            if (isFinal) {
                jSONObject.put(StringFog.decrypt("", ""), true);
            }
            if (config.enabled) {
                jSONObject.put(StringFog.decrypt("", ""), true);
            }
            jSONObject.put(StringFog.decrypt("", ""), label);
            long startElapsed = SdkHolder.getInstance().startElapsed;
            if (startElapsed > 0L) {
                String key = StringFog.decrypt("", "");
                String timingTag = TimingLog.TAG;
                jSONObject.put(key, SystemClock.elapsedRealtime() - startElapsed);
            }
        } catch (JSONException jsonException) {
            String tag = ConfigLog.TAG;
            AdQualityLogger.logErrorInternal(tag, tag, StringFog.decrypt("", ""), jsonException, null, false);
        }
        JsonUtils.merge(jSONObject, printInfo.toJson(), false);
        JSONObject jSONObject2 = new JSONObject();
        JSONObject jSONObject3 = new JSONObject();
        try {
            HashMap values;
            synchronized (printInfo) {
                values = printInfo.values;
            }
            Set<String> keys = values.keySet();
            for (String key : new HashSet<>(keys)) {
                HashMap currentValues;
                synchronized (printInfo) {
                    currentValues = printInfo.values;
                }
                jSONObject3.put(key, (String) currentValues.get(key));
            }
            jSONObject2.put(StringFog.decrypt("", ""), jSONObject3);
        } catch (JSONException jsonException) {
            String tag = PrintInfo.TAG;
            AdQualityLogger.logErrorInternal(tag, tag, StringFog.decrypt("", ""), jsonException, null, false);
        }
        JsonUtils.merge(jSONObject, jSONObject2, false);
        trackKeeper.dispatch(str, jSONObject, null, null);
        ScreenState currentState = (ScreenState) ((ValueBox) ((ValueBox) this.owner.backing).value).value;
        if (currentState.trackingEnabled) {
            TrackKeeper trackKeeper2 = currentState.components.tracker;
            trackKeeper2.getClass();
            MainThreadPoster.post(new TrackerTask(trackKeeper2, 0));
        }
    }
}
