/*
 * Receives the ad quality SDK's initialization result and moves the handling to the main thread.
 * Success posts a kind-13 dispatch on the AdState singleton, and failure posts the error and
 * message to that singleton's listeners.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

public final class InitCallbacks implements ISAdQualityInitListener {
    @Override
    public void adQualitySdkInitSuccess() {
        MainThreadPoster.post(new DispatchTask(AdState.getInstance(), 13));
    }

    @Override
    public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
        MainThreadPoster.post(new TaskRunnable(AdState.getInstance().listeners, error, message));
    }
}
