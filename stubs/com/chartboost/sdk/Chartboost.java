// Stand-in for Chartboost's entry point (com.chartboost.sdk.Chartboost).
package com.chartboost.sdk;

public final class Chartboost {
    private static ChartboostDelegate delegate;

    public static ChartboostDelegate getDelegate() {
        return delegate;
    }

    public static void setDelegate(ChartboostDelegate delegate) {
        Chartboost.delegate = delegate;
    }
}
