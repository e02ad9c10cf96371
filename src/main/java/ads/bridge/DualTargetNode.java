/*
 * Call node that listens to both outcomes of a task. Success fires the primary target with the
 * result, and failure fires a separate target with the exception.
 */
package ads.bridge;

import java.util.List;

import tasks.FailureListener;
import tasks.SuccessListener;

public final class DualTargetNode extends CallNode implements SuccessListener, FailureListener {
    public final CallTarget failureTarget;

    public DualTargetNode(JsBridgeHandlers owner, CallTarget target, CallTarget failureTarget, List extraArgs, boolean sync,
                          CommandContext context, LoadRequest request) {
        super(owner, target, context, request, extraArgs, sync);
        // failureTarget is independent of target, so one node can send the two outcomes to two
        // different calls.
        this.failureTarget = failureTarget;
    }

    @Override
    public final void onSuccess(Object result) {
        fire(this.target, result);
    }

    @Override
    public final void onFailure(Exception exception) {
        // The exception object itself is passed as the argument, so the failure target can inspect
        // it.
        fire(this.failureTarget, exception);
    }
}
