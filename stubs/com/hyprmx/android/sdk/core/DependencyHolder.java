// Stand-in for HyprMX's dependency holder (com.hyprmx.android.sdk.core.DependencyHolder).
package com.hyprmx.android.sdk.core;

public class DependencyHolder {
    public final String preloadedData;

    public DependencyHolder(String preloadedData) {
        this.preloadedData = preloadedData;
    }

    public String getPreloadedData() {
        return preloadedData;
    }
}
