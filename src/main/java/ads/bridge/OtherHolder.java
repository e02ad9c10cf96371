package ads.bridge;

public final class OtherHolder {
    public final AdSdk sdk;

    public OtherHolder(AdSdk sdk) {
        this.sdk = sdk;
    }
}
