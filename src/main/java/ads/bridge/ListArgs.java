/*
 * Decides whether a value's runtime class name begins with any of a list of prefixes, checking
 * only the prefixes from index start onward.
 */
package ads.bridge;

import java.util.List;

public final class ListArgs {
    public final List prefixes;
    public final int start;

    public ListArgs(List prefixes, int start) {
        this.prefixes = prefixes;
        this.start = start;
    }

    /**
     * Turns each prefix into text with String.valueOf before comparing. Example: with prefixes
     * ["android.", "java."] and start 1, a String value matches "java." and returns true, and an
     * empty range returns false.
     */
    public final boolean accepts(Object value) {
        String name = value.getClass().getName();
        for (int i = this.start; i < this.prefixes.size(); i++) {
            if (name.startsWith(String.valueOf(this.prefixes.get(i)))) {
                return true;
            }
        }
        return false;
    }
}
