/*
 * Registry whose cache field is the very same map as entries; getEntry goes through the locked
 * find.
 */
package tracking;

import ads.bridge.AdEntry;

import java.util.HashMap;

import registry.AdEntryRegistry;

public class AdRegistry extends AdEntryRegistry {
    public final HashMap cache = this.entries;

    public AdEntry getEntry(String id) {
        return find(id);
    }
}
