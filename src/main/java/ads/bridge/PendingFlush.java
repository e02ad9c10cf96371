/*
 * Pairs an SdkController with a mutable pending flag.
 */
package ads.bridge;

public final class PendingFlush {
    public final SdkController controller;
    public boolean pending;

    public PendingFlush(SdkController controller) {
        this.controller = controller;
    }
}
