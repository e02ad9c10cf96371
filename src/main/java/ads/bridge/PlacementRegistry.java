/*
 * Static registry that groups placements into lists by key.
 */
package ads.bridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlacementRegistry {
    public static final String TAG = "PlacementRegistry";
    public static final String defaultKey = "default";
    public static final List keys = Arrays.asList("ads", "media", "web");
    /**
     * Insertion-ordered map from a key to its list of placements; register synchronizes on the
     * class before touching it.
     */
    public static final Map placements = new LinkedHashMap();

    /**
     * Creates the list for a new key and appends the placement, even if it is already present. The
     * placement is marked active only when a context is supplied, so a null context registers it
     * as inactive.
     */
    public static synchronized void register(String key, Placement placement, Context context) {
        List list = (List) placements.get(key);
        if (list == null) {
            list = new ArrayList();
            placements.put(key, list);
        }
        list.add(placement);
        placement.active = context != null;
    }

    public static boolean isActive(Placement placement) {
        return placement.active;
    }
}
