/*
 * Immutable holder for four untyped references that travel together; EventUploader fills them with
 * the event array, the item list, the channel state and a task handler.
 */
package ads.bridge;

public final class ChannelBundle {
    public final Object events;
    public final Object items;
    public final Object state;
    public final Object handler;

    public ChannelBundle(Object events, Object items, Object state, Object handler) {
        this.events = events;
        this.items = items;
        this.state = state;
        this.handler = handler;
    }
}
