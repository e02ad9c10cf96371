package com.ironsource.adqualitysdk.sdk;

public final class IronSourceAdQuality {
    private IronSourceAdQuality() {
    }

    public static String getSDKVersion() {
        return "1.0.0";
    }
}
