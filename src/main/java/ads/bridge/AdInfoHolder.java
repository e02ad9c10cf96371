/*
 * Task holding four untyped values and a kind code that decides what runTask does.
 */
package ads.bridge;

import org.json.JSONObject;

public final class AdInfoHolder extends BaseTask {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public AdInfoHolder(Object first, Object second, Object third, Object fourth, int kind, boolean unused) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public void runTask() {
        // Only kind 4 does work: it dispatches the "view" event, using the second value as JSON,
        // the third as the task and the fourth as the callbacks. Other kinds do nothing. A value
        // of the wrong type fails its cast, and BaseTask.run logs the failure.
        if (this.kind == 4) {
            ((EventDispatcher) this.first).dispatch(AdUnitController.RESULT_EVENT, (JSONObject) this.second,
                    (BaseTask) this.third, (CallbackPair) this.fourth);
        }
    }
}
