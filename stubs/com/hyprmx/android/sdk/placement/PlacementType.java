// Stand-in for HyprMX's placement types (com.hyprmx.android.sdk.placement.PlacementType).
package com.hyprmx.android.sdk.placement;

public enum PlacementType {
    INVALID, INTERSTITIAL, NOT_INITIALIZED, REWARDED
}
