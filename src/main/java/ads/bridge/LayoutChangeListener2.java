/*
 * Forwards view layout changes to a CallTarget. On each change it builds an argument list from the
 * stored arguments plus this listener, the view and the new and old edge coordinates. It then
 * invokes the target directly when sync is set, or posts a task to the main-thread poster. Any
 * throwable is logged against the request's URL together with the target's name instead of being
 * propagated.
 */
package ads.bridge;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class LayoutChangeListener2 implements View.OnLayoutChangeListener {

    public final CallTarget target;
    public final JsBridgeHandlers owner;
    public final List args;
    public final ConfigHolder request;
    public final LoadRequest host;
    public final boolean sync;

    public LayoutChangeListener2(JsBridgeHandlers owner, CallTarget target, LoadRequest host, ConfigHolder request, List args, boolean sync) {
        this.owner = owner;
        this.args = args;
        this.sync = sync;
        this.target = target;
        this.request = request;
        this.host = host;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        LoadRequest host = this.host;
        CallTarget target = this.target;
        try {
            ArrayList list = JsBridgeHandlers.concatArgs(owner, args, new Object[]{this, v, left, top, right, bottom,
                    oldLeft, oldTop, oldRight, oldBottom});

            // When sync is false, the same list goes into a Task of kind 14, so the target runs
            // later rather than inside the layout pass.
            if (sync) {
                target.invoke(request, request.bridge, host, list);
            } else {
                MainThreadPoster.post(new Task(14, this, list));
            }
        } catch (Throwable e) {
            BridgeBase.logError(host.getUrl(), StringFog.decrypt("", "") + target.name, e, false);
        }
    }
}
