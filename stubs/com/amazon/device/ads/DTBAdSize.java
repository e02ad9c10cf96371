// Stand-in for Amazon Publisher Services' ad size (com.amazon.device.ads.DTBAdSize).
package com.amazon.device.ads;

public class DTBAdSize {
    public final String pubSettings;

    public DTBAdSize(String pubSettings) {
        this.pubSettings = pubSettings;
    }

    public String getPubSettings() {
        return pubSettings;
    }
}
