// Stand-in for Google Mobile Ads' unified native ad view (com.google.android.gms.ads.formats.UnifiedNativeAdView).
package com.google.android.gms.ads.formats;

public class UnifiedNativeAdView {
    public final android.view.View iconView;

    public UnifiedNativeAdView(android.view.View iconView) {
        this.iconView = iconView;
    }

    public android.view.View getIconView() {
        return iconView;
    }
}
