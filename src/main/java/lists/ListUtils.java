/*
 * Sizes 0 and 1 get the immutable emptyList and singletonList, others a mutable ArrayList copy, so
 * adding to a small result throws.
 */
package lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ListUtils {
    public static List toList(Collection items) {
        switch (items.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(items.iterator().next());
            default:
                return new ArrayList(items);
        }
    }
}
