// Stand-in for PubNative's VPAID creative parameters (net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams).
package net.pubnative.lite.sdk.vpaid.models.vpaid;

public class CreativeParams {
    public final String creativeData;

    public CreativeParams(String creativeData) {
        this.creativeData = creativeData;
    }

    public String getCreativeData() {
        return creativeData;
    }
}
