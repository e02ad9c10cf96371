package ads.bridge;

public final class SdkHolder {
    private static final SdkHolder instance = new SdkHolder();
    public final Registry registry = new Registry();

    public static SdkHolder getInstance() {
        return instance;
    }

    public static Registry getRegistry() {
        return instance.registry;
    }
}
