/*
 * An EventDispatcher that also collects tracked units under its lock; track does not store the
 * format argument.
 */
package ads.bridge;

import java.util.ArrayList;

public final class TrackKeeper extends EventDispatcher {
    public final ArrayList units = new ArrayList();
    public boolean stopped;

    public synchronized void track(Object unit, Object format) {
        this.units.add(unit);
    }
}
