/*
 * Eager singleton that holds one shared set of entries.
 */
package ads.bridge;

import java.util.HashSet;

public final class Cache {
    private static final Cache INSTANCE = new Cache();
    public final HashSet entries = new HashSet();

    public static Cache get() {
        return INSTANCE;
    }
}
