package com.ironsource.adqualitysdk.sdk;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;

import ads.bridge.ActivityLifecycleHandler;
import ads.bridge.AdState;
import ads.bridge.DataHolder;
import ads.bridge.DispatchTask;
import ads.bridge.InitRequest;
import ads.bridge.MainThreadPoster;
import ads.bridge.SdkController;
import ads.bridge.SdkInstance;
import app.support.StreamTypes;

public final class IronSourceAdQuality {
    private static SdkInstance instance;

    private IronSourceAdQuality() {
    }

    public static String getSDKVersion() {
        return "1.0.0";
    }

    public static synchronized void initialize(Context context, ISAdQualityInitListener listener) {
        Context app = context.getApplicationContext();
        if (instance == null) {
            instance = new SdkInstance(new SdkController(), new DataHolder(app, "sdk_store", "sdk"));
            ((Application) app).registerActivityLifecycleCallbacks(ActivityLifecycleHandler.getInstance());
        }
        StreamTypes.uiModeManager = (UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE);
        AdState.getInstance().listeners.add(listener);
        MainThreadPoster.post(new DispatchTask(new InitRequest(instance, app, true), 14));
    }
}
