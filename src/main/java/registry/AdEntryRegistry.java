/*
 * Maps ids to ad entries; find reads the map under this object's lock and gives null for an
 * unknown id.
 */
package registry;

import ads.bridge.AdEntry;

import java.util.HashMap;

public class AdEntryRegistry {
    public final HashMap<String, AdEntry> entries = new HashMap<>();

    public final synchronized AdEntry find(String id) {
        return this.entries.get(id);
    }
}
