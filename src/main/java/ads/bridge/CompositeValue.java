/*
 * Immutable bundle of three untyped values plus an integer kind; nothing in this class reads or
 * interprets them.
 */
package ads.bridge;

public final class CompositeValue {
    public final Object payload;
    public final Object second;
    public final Object third;
    public final int kind;

    public CompositeValue(Object payload, Object second, Object third, int kind) {
        this.payload = payload;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
