/*
 * Process-wide broadcaster: publish hands one message to every registered MessageSource in turn,
 * on the caller's thread.
 */
package ads.bridge;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MessageHub {
    private static final MessageHub instance = new MessageHub();
    /**
     * A copy-on-write set lets sources be added or removed while publish is iterating without a
     * ConcurrentModificationException, and a source added twice is kept once.
     */
    public final Set<MessageSource> sources = new CopyOnWriteArraySet<>();

    public static MessageHub getInstance() {
        return instance;
    }

    public final void publish(Object message) {
        for (MessageSource source : this.sources) {
            source.onMessage(message);
        }
    }
}
