// Stand-in for Google Mobile Ads' native ad view (com.google.android.gms.ads.nativead.NativeAdView).
package com.google.android.gms.ads.nativead;

public class NativeAdView {
    public final android.view.View starRatingView;

    public NativeAdView(android.view.View starRatingView) {
        this.starRatingView = starRatingView;
    }

    public android.view.View getStarRatingView() {
        return starRatingView;
    }
}
