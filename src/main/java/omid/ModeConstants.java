/*
 * Single int constant, inlined into callers at compile time.
 */
package omid;

public final class ModeConstants {
    public static final int television = 1;
}
