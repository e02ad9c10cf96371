/*
 * Holds a list of lists that starts with one empty entry, plus a depth counter that starts at 0.
 */
package ads.bridge;

import java.util.ArrayList;

public final class NavigationStack {
    public final ArrayList stack = new ArrayList<>();
    public int depth = 0;

    public NavigationStack() {
        this.stack.add(0, new ArrayList());
    }
}
