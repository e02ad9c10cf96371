/*
 * Registers providers by name under its lock; a later registration replaces an earlier one with
 * the same name.
 */
package ads.bridge;

import java.util.HashMap;

public final class VersionAdapter {
    public final HashMap providers = new HashMap();
    public final TrackKeeper tracker = new TrackKeeper();

    public synchronized void register(ProviderBase provider, String name) {
        this.providers.put(name, provider);
    }
}
