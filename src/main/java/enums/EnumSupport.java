/*
 * Converts a 1-based constant to a 0-based index, so 1 gives 0 and 0 gives -1.
 */
package enums;

public final class EnumSupport {
    public static int ordinal(int constant) {
        return constant - 1;
    }
}
