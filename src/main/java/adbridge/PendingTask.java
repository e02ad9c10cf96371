/*
 * BridgeBase subclass that only forwards its type code to the base constructor.
 */
package adbridge;

import ads.bridge.BridgeBase;

public final class PendingTask extends BridgeBase {
    public PendingTask(int type) {
        super(type);
    }
}
