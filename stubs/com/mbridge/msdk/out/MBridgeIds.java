// Stand-in for MBridge's placement ids (com.mbridge.msdk.out.MBridgeIds).
package com.mbridge.msdk.out;

public class MBridgeIds {
    public final String placementId;

    public MBridgeIds(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
