/*
 * Holds one AdSdk reference.
 */
package ads.bridge;

public final class AdSdkHolder {
    public final AdSdk sdk;

    public AdSdkHolder(AdSdk sdk) {
        this.sdk = sdk;
    }
}
