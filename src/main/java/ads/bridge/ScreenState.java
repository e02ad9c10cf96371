/*
 * Holds per-screen label and tracking flags alongside the SdkComponents it was created with.
 */
package ads.bridge;

public final class ScreenState {
    public final SdkComponents components;
    public boolean labelEnabled;
    public String label;
    public boolean trackingEnabled;

    public ScreenState(SdkComponents components) {
        this.components = components;
    }
}
