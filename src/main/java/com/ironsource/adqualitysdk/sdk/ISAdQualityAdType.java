/*
 * Ad type codes; fromInt maps an index to the constant at that ordinal, so 2 gives INTERSTITIAL
 * while -1 or 6 give UNKNOWN.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityAdType {
    UNKNOWN,
    RICH_MEDIA,
    INTERSTITIAL,
    BANNER,
    REWARDED_VIDEO,
    NATIVE;

    public static ISAdQualityAdType fromInt(int value) {
        ISAdQualityAdType[] types = values();
        return value >= 0 && value < types.length ? types[value] : UNKNOWN;
    }
}
