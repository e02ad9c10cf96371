/*
 * Shared int array; final fixes the reference, not its elements.
 */
package omid;

public final class ModeMaps {
    public static final int[] values = {1, 2, 3};
}
