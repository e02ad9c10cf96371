/*
 * An immutable bundle that passes a call target, config, utilities, a handler list and JS bridge
 * handlers together; the list reference is stored as given.
 */
package ads.bridge;

import java.util.List;

public final class ShareData {
    public final CallTarget target;
    public final ConfigHolder config;
    public final AdUtils utils;
    public final List handlers;
    public final JsBridgeHandlers bridge;

    public ShareData(CallTarget target, ConfigHolder config, AdUtils utils, List handlers, JsBridgeHandlers bridge) {
        this.target = target;
        this.config = config;
        this.utils = utils;
        this.handlers = handlers;
        this.bridge = bridge;
    }
}
