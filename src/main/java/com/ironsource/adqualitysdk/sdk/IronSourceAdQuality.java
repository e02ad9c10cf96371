/*
 * Starts the ad quality SDK from the application context: the shared store, uploader and
 * SdkInstance are built once, and every call registers its listener and posts an InitRequest
 * through MainThreadPoster.
 */
package com.ironsource.adqualitysdk.sdk;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;

import ads.bridge.ActivityLifecycleHandler;
import ads.bridge.AdState;
import ads.bridge.DataHolder;
import ads.bridge.DispatchTask;
import ads.bridge.EventUploader;
import ads.bridge.InitRequest;
import ads.bridge.MainThreadPoster;
import ads.bridge.SdkController;
import ads.bridge.SdkInstance;
import app.support.StreamTypes;

public final class IronSourceAdQuality {
    private IronSourceAdQuality() {
    }

    public static String getSDKVersion() {
        return "1.0.0";
    }

    public static synchronized void initialize(Context context, ISAdQualityInitListener listener) {
        Context app = context.getApplicationContext();
        // Only a call made while SdkInstance.instance is null creates the store and registers
        // lifecycle callbacks, so repeat calls never register them twice; the Application cast
        // throws ClassCastException for any other context type.
        if (SdkInstance.instance == null) {
            DataHolder store = new DataHolder(app, "sdk_store", "sdk");
            EventUploader.current = new EventUploader(store);
            SdkInstance.instance = new SdkInstance(new SdkController(), store);
            ((Application) app).registerActivityLifecycleCallbacks(ActivityLifecycleHandler.getInstance());
        }
        StreamTypes.uiModeManager = (UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE);
        AdState.getInstance().listeners.add(listener);
        // The request captures SdkInstance.instance, which the block above has set by this point.
        MainThreadPoster.post(new DispatchTask(new InitRequest(SdkInstance.instance, app, true), 14));
    }
}
