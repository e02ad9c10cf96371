/*
 * Gives static access to one shared SdkState and one RemoteConfig, and holds a controller and data
 * pair in the static instance field, which ViewTracker reads without a null check before
 * dispatching events.
 */
package ads.bridge;

public final class SdkInstance {
    private static final SdkState STATE = new SdkState();
    private static final RemoteConfig CONFIG = new RemoteConfig();
    public static SdkInstance instance;

    public final SdkController controller;
    public final DataHolder dataHolder;

    public SdkInstance(SdkController controller, DataHolder dataHolder) {
        this.controller = controller;
        this.dataHolder = dataHolder;
    }

    public static SdkState current() {
        return STATE;
    }

    public static RemoteConfig getConfig() {
        return CONFIG;
    }
}
