// Stand-in for FairBid's impression data (com.fyber.fairbid.ads.ImpressionData).
package com.fyber.fairbid.ads;

public class ImpressionData {
    public final String campaignId;
    public final String renderingSdkVersion;

    public ImpressionData(String campaignId, String renderingSdkVersion) {
        this.campaignId = campaignId;
        this.renderingSdkVersion = renderingSdkVersion;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getRenderingSdkVersion() {
        return renderingSdkVersion;
    }
}
