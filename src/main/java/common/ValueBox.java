/*
 * Holds one value: either the object given or, from an int kind, a CompositeValue built with a new
 * LimitConfig.
 */
package common;

import widget.ItemClickListener;

public class ValueBox implements ItemClickListener {
    public final Object value;

    public ValueBox(int kind) {
        this.value = new ads.bridge.CompositeValue(new ads.bridge.LimitConfig(), null, null, kind);
    }

    public ValueBox(Object value) {
        this.value = value;
    }
}
