package ads.bridge;

public final class ServiceContainer {
    public final SdkController controller;

    public ServiceContainer(SdkController controller) {
        this.controller = controller;
    }
}
