/*
 * A PairTask that carries a third object and reports it as the only argument.
 */
package ads.bridge;

import java.util.ArrayList;
import java.util.Collections;

public final class TargetTask extends PairTask {
    public final Object third;

    public TargetTask(Object first, Object second, Object third, int kind, boolean unused) {
        super(first, second, kind, unused);
        this.third = third;
    }

    @Override
    public ArrayList arguments() {
        // Copying into a new ArrayList gives callers a list they can change.
        return new ArrayList(Collections.singletonList(this.third));
    }
}
