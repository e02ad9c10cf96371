/*
 * A chain of named scopes in which each entry holds a value and a map of names defined under it;
 * lookups walk outward through parents.
 */
package ads.bridge;

import java.util.HashMap;

public final class ScopeEntry {
    public final ScopeEntry parent;
    public final HashMap<String, ScopeEntry> entries = new HashMap<>();
    public Object value;

    public ScopeEntry(ScopeEntry parent, Object value) {
        this.parent = parent;
        this.value = value;
    }

    public ScopeEntry lookup(String name) {
        // Checks this scope first and then each parent, so an inner definition shadows an outer
        // one with the same name; returns null when no scope has the name.
        for (ScopeEntry scope = this; scope != null; scope = scope.parent) {
            ScopeEntry entry = scope.entries.get(name);
            if (entry != null) {
                return entry;
            }
        }
        return null;
    }

    public ScopeEntry define(String name, Object value) {
        // The new entry has no parent, so lookups that start from it see only names defined inside
        // it.
        ScopeEntry entry = new ScopeEntry(null, value);
        // put replaces any earlier entry with the same name in this scope.
        entries.put(name, entry);
        return entry;
    }
}
