/*
 * A CallNode that also acts as a Consumer of lists: each list it receives is spread into an
 * argument array and fired at the node's call target.
 */
package ads.bridge;

import java.util.List;
import java.util.function.Consumer;

public final class ListNode extends CallNode implements Consumer<List> {
    public ListNode(JsBridgeHandlers owner, CallTarget target, CommandContext context, LoadRequest request, List extraArgs) {
        super(owner, target, context, request, extraArgs, true);
    }

    @Override
    public final void accept(List values) {
        fire(this.target, values.toArray());
    }
}
