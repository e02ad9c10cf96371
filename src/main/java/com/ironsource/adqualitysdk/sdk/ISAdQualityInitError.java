/*
 * Single init failure reason passed to adQualitySdkInitFailed.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityInitError {
    AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK
}
