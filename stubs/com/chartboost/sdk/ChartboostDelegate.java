// Stand-in for Chartboost's delegate base class (com.chartboost.sdk.ChartboostDelegate).
package com.chartboost.sdk;

public abstract class ChartboostDelegate {
}
