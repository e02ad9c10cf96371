/*
 * Bundles a tracker, print info and config snapshot that are created fresh for each instance,
 * together with an environment object supplied by the caller.
 */
package ads.bridge;

public final class SdkComponents {
    public final TrackKeeper tracker = new TrackKeeper();
    public final PrintInfo printInfo = new PrintInfo();
    public final Object environment;
    public ConfigSnapshot config = new ConfigSnapshot();

    public SdkComponents(Object environment) {
        this.environment = environment;
    }
}
