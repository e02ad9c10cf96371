// Stand-in for Pangle's banner interaction listener (com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener).
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdInteractionListener {
}
