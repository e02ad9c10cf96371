// Stand-in for Pangle's banner ad (com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd).
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerAd {
    public PAGBannerAdInteractionListener listener;

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }
}
