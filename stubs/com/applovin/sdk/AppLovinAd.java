// Stand-in for AppLovin's ad (com.applovin.sdk.AppLovinAd).
package com.applovin.sdk;

public class AppLovinAd {
    public final long adIdNumber;

    public AppLovinAd(long adIdNumber) {
        this.adIdNumber = adIdNumber;
    }

    public long getAdIdNumber() {
        return adIdNumber;
    }
}
