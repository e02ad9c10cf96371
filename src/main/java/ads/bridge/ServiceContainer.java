/*
 * Holds a mutable reference to an SdkController.
 */
package ads.bridge;

public final class ServiceContainer {
    public SdkController controller;
}
