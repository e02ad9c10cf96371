/*
 * A BaseTask that holds five untyped slots and a kind selector, and on runTask casts those slots
 * to whatever its chosen branch needs. Kind 2 registers a placement and then posts the fifth slot
 * to the main thread. Kind 3 hands this task to a DispatchTask. Every other kind adds the fifth
 * slot as a lifecycle observer and then dispatches an event through the first slot.
 */
package ads.bridge;

import android.content.Context;

import org.json.JSONObject;

public final class ChainTask extends BaseTask {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int kind;

    public ChainTask(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    @Override
    public void runTask() {
        switch (this.kind) {
            case 2:
                // These casts only hold if the creator filled each slot with the type this kind
                // expects; a mismatch throws ClassCastException when the task runs, not when it is
                // built.
                PlacementRegistry.register((String) this.second, (Placement) this.fourth, (Context) this.third);
                // Registration finishes before the follow-up task is queued.
                MainThreadPoster.post((BaseTask) this.fifth);
                return;
            case 3:
                new DispatchTask(this, 11).run();
                return;
            default: {
                ActivityLifecycleHandler lifecycle = ActivityLifecycleHandler.getInstance();
                // The observer is added while holding the handler singleton's own lock, so it
                // cannot race with other code synchronized on that instance.
                synchronized (lifecycle) {
                    lifecycle.observers.add(this.fifth);
                }
                ((EventDispatcher) this.first).dispatch(AdUnitController.TARGET_EVENT, (JSONObject) this.second,
                        (BaseTask) this.third, (CallbackPair) this.fourth);
            }
        }
    }
}
