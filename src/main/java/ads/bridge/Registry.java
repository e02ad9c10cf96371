/*
 * Owns a map of checkers by name; getCheckers returns the live map, so callers change it directly.
 */
package ads.bridge;

import java.util.HashMap;

public final class Registry {
    private final HashMap<String, Object> checkers = new HashMap<>();

    public HashMap<String, Object> getCheckers() {
        return checkers;
    }
}
