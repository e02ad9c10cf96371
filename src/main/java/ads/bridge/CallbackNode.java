/*
 * Adapts a script function to a WebView ValueCallback.
 */
package ads.bridge;

import android.webkit.ValueCallback;

import java.util.List;

public final class CallbackNode extends CallNode implements ValueCallback<Object> {
    public CallbackNode(JsBridgeHandlers owner, CallTarget target, CommandContext context, LoadRequest request, List extraArgs) {
        super(owner, target, context, request, extraArgs, true);
    }

    /**
     * Runs synchronously, so the target is invoked on the thread that delivers the value, with
     * this node and the value as arguments.
     */
    @Override
    public final void onReceiveValue(Object value) {
        fire(this.target, value);
    }
}
