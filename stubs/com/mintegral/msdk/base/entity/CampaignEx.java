// Stand-in for Mintegral's campaign (com.mintegral.msdk.base.entity.CampaignEx).
package com.mintegral.msdk.base.entity;

public class CampaignEx {
    public final String imageUrl;

    public CampaignEx(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
