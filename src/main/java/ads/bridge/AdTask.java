/*
 * Pairs an SdkController with the AdRequestManager it handles.
 */
package ads.bridge;

public final class AdTask {
    public final SdkController controller;
    public final AdRequestManager request;

    public AdTask(SdkController controller, AdRequestManager request) {
        this.controller = controller;
        this.request = request;
    }
}
