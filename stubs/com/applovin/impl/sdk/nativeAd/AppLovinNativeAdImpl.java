// Stand-in for AppLovin's native ad (com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl).
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
    public final android.net.Uri iconUri;

    public AppLovinNativeAdImpl(android.net.Uri iconUri) {
        this.iconUri = iconUri;
    }

    public android.net.Uri getIconUri() {
        return iconUri;
    }
}
