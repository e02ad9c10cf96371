/*
 * Deferred subscription change for a MessageHub: when the task runs, kind 0 adds the source to the
 * hub and any other kind removes it.
 */
package ads.bridge;

public final class MessageSourceTask extends BaseTask {
    public final MessageHub hub;
    public final MessageSource source;
    public final int kind;

    public MessageSourceTask(MessageHub hub, MessageSource source, int kind) {
        this.hub = hub;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void runTask() {
        if (this.kind == 0) {
            this.hub.sources.add(this.source);
        } else {
            this.hub.sources.remove(this.source);
        }
    }
}
