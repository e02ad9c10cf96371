/*
 * Callbacks for an ad being displayed or closed, each given the ad network name and the ad type.
 */
package com.ironsource.adqualitysdk.sdk;

public interface ISAdQualityAdListener {
    void adClosed(String adNetwork, ISAdQualityAdType adType);

    void adDisplayed(String adNetwork, ISAdQualityAdType adType);
}
