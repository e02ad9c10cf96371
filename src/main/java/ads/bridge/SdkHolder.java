/*
 * A process-wide singleton holding a registry, shared ad state, config data and the start time
 * that SdkController.start records; get and getInstance return the same object.
 */
package ads.bridge;

public final class SdkHolder {
    private static final SdkHolder instance = new SdkHolder();
    public final Registry registry = new Registry();
    public final Object state = AdState.getInstance();
    public long startElapsed;
    public final ConfigData config = new ConfigData();

    public static SdkHolder get() {
        return instance;
    }

    public static SdkHolder getInstance() {
        return instance;
    }

    public static Registry getRegistry() {
        return instance.registry;
    }
}
