/*
 * Mutable identifiers for configuring an ad: unit, placement, app and version.
 */
package ads.bridge;

public class AdConfig {
    public String unitId;
    public String placementId;
    public String appId;
    public String version;
}
