// Stand-in for PubNative's VPAID ad parameters (net.pubnative.lite.sdk.vpaid.response.AdParams).
package net.pubnative.lite.sdk.vpaid.response;

public class AdParams {
    public final String adParams;

    public AdParams(String adParams) {
        this.adParams = adParams;
    }

    public String getAdParams() {
        return adParams;
    }
}
