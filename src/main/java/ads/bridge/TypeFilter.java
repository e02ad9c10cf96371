/*
 * Pairs a class with an integer mode.
 */
package ads.bridge;

public final class TypeFilter {
    public final Class type;
    public final int mode;

    public TypeFilter(Class type, int mode) {
        this.type = type;
        this.mode = mode;
    }
}
