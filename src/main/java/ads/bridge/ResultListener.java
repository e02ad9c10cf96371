/*
 * Logs a result value under the controller's tag, at debug level when built with success true and
 * at error level otherwise.
 */
package ads.bridge;

public class ResultListener {
    public final AdUnitController controller;
    public final boolean success;

    public ResultListener(AdUnitController controller, boolean success) {
        this.controller = controller;
        this.success = success;
    }

    public void onResult(Object value) {
        if (this.success) {
            // String.valueOf turns a null value into the text null, so logging never fails on null
            // input.
            AdQualityLogger.logDebug(this.controller.getTag(), String.valueOf(value));
        } else {
            AdQualityLogger.logError(this.controller.getTag(), String.valueOf(value));
        }
    }
}
