/*
 * Per-evaluation state: the set of nodes currently being evaluated and the root variable scope.
 */
package ads.bridge;

import java.util.HashSet;

public class CommandContext {
    public final HashSet<Evaluable> evaluating = new HashSet<>();
    public final ScopeEntry variables = new ScopeEntry(null, null);

    /**
     * Removing a node that is not present does nothing, so a repeated call is harmless.
     */
    public void finishEvaluating(Evaluable node) {
        evaluating.remove(node);
    }
}
