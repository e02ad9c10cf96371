/*
 * Holds a raw HashMap of controllers; HashMap is not thread-safe, so concurrent callers need their
 * own locking.
 */
package ads.bridge;

import java.util.HashMap;

public final class ControllerRegistry {
    public final HashMap controllers = new HashMap<>();
}
