// Stand-in for Google Mobile Ads' banner view (com.google.android.gms.ads.AdView).
package com.google.android.gms.ads;

public class AdView {
    public final String adUnitId;

    public AdView(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
