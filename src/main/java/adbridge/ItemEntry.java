/*
 * Wraps one MessageData so it can be stored as an item.
 */
package adbridge;

import ads.bridge.MessageData;

public final class ItemEntry {
    public final MessageData message;

    public ItemEntry(MessageData message) {
        this.message = message;
    }
}
