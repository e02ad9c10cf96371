/*
 * Chains ad units to an optional parent. getEvents builds a new list from the root down, so parent
 * events come first. findTarget checks this unit's targets before asking its parent. spec must be
 * an AdSpec, or both methods throw ClassCastException.
 */
package units;

import ads.bridge.AdRecord;
import ads.bridge.AdSpec;
import ads.bridge.CallTarget;

import java.util.ArrayList;

public final class AdUnit {
    public final AdRecord spec;
    public final AdUnit parent;

    public AdUnit(AdRecord spec, AdUnit parent) {
        this.spec = spec;
        this.parent = parent;
    }

    public ArrayList getEvents() {
        ArrayList events = this.parent != null ? this.parent.getEvents() : new ArrayList();
        events.addAll(((AdSpec) this.spec).events);
        return events;
    }

    public CallTarget findTarget(String id) {
        CallTarget target = (CallTarget) ((AdSpec) this.spec).targets.get(id);
        // A target found here shadows a parent's target with the same id; the result is null when
        // no unit in the chain has the id.
        return target != null || this.parent == null ? target : this.parent.findTarget(id);
    }
}
