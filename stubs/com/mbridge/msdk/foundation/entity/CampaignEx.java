// Stand-in for MBridge's campaign (com.mbridge.msdk.foundation.entity.CampaignEx).
package com.mbridge.msdk.foundation.entity;

public class CampaignEx {
    public final String campaignUnitId;

    public CampaignEx(String campaignUnitId) {
        this.campaignUnitId = campaignUnitId;
    }

    public String getCampaignUnitId() {
        return campaignUnitId;
    }
}
