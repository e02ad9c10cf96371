/*
 * Posts named events to the main thread and keeps, for each event name, a first-in first-out queue
 * of callback pairs that wait for a completion signal. dispatch queues the callbacks, posts the
 * event and then the optional follow-up task. complete later removes the oldest waiting entry for
 * that event name and reports the outcome to it.
 */
package ads.bridge;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class EventDispatcher extends EntryStore {
    /**
     * A copy-on-write set lets listeners be iterated while others are added or removed.
     */
    public final Set listeners = new CopyOnWriteArraySet();
    public EventChannel channel = EventUploader.current;
    private final HashMap waiting = new HashMap();

    public void dispatch(String event, JSONObject payload, BaseTask target, CallbackPair callbacks) {
        // The entry is queued before the event is posted, so a completion triggered by the posted
        // work cannot arrive before its entry exists.
        if (callbacks != null) {
            synchronized (this) {
                ((ArrayDeque) this.waiting.computeIfAbsent(event, key -> new ArrayDeque())).add(new Object[]{callbacks, payload});
            }
        }
        MainThreadPoster.post(new TaskRunnable(this, event, payload, -1));
        if (target != null) {
            MainThreadPoster.post(target);
        }
    }

    public void complete(String event, boolean sent) {
        Object[] entry;
        synchronized (this) {
            ArrayDeque queue = (ArrayDeque) this.waiting.get(event);
            // Completions pair with dispatches in order: two dispatches of the same event are
            // completed oldest first, and a completion with nothing waiting is ignored.
            entry = queue != null ? (Object[]) queue.poll() : null;
        }
        // The callback runs outside the lock, so it can dispatch again without holding this
        // monitor.
        if (entry != null) {
            ((CallbackPair) entry[0]).complete(sent, entry[1]);
        }
    }
}
