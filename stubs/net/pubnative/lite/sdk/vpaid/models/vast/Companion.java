// Stand-in for PubNative's VAST companion ad (net.pubnative.lite.sdk.vpaid.models.vast.Companion).
package net.pubnative.lite.sdk.vpaid.models.vast;

public class Companion {
    public final String companionClickThrough;

    public Companion(String companionClickThrough) {
        this.companionClickThrough = companionClickThrough;
    }

    public String getCompanionClickThrough() {
        return companionClickThrough;
    }
}
