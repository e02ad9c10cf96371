/*
 * Call node usable as a Function on collections: it fires its target with the collection as the
 * only argument and returns whatever the target produced.
 */
package ads.bridge;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public final class CollectionNode extends CallNode implements Function<Collection, Object> {
    public CollectionNode(JsBridgeHandlers owner, CallTarget target, CommandContext context, LoadRequest request, List extraArgs) {
        // The sync flag of the base node is always true for this node.
        super(owner, target, context, request, extraArgs, true);
    }

    @Override
    public final Object apply(Collection values) {
        return fire(this.target, values);
    }
}
