package ads.bridge;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class EventDispatcher extends EntryStore {
    public final Set listeners = new CopyOnWriteArraySet();
    public EventChannel channel;

    public void dispatch(String event, JSONObject payload, BaseTask target, CallbackPair callbacks) {
        MainThreadPoster.post(new TaskRunnable(this, event, payload, -1));
        if (target != null) {
            MainThreadPoster.post(target);
        }
        if (callbacks != null) {
            callbacks.complete(true, payload);
        }
    }
}
