// Stand-in for InMobi's ad set model (com.inmobi.media.ads.network.common.model.AdSet).
package com.inmobi.media.ads.network.common.model;

public class AdSet {
    public final java.util.List ads;

    public AdSet(java.util.List ads) {
        this.ads = ads;
    }

    public java.util.List getAds() {
        return ads;
    }
}
