/*
 * Immutable pair of a message id and its value.
 */
package ads.bridge;

public final class MessageData {
    public final String id;
    public final Object value;

    public MessageData(String id, Object value) {
        this.id = id;
        this.value = value;
    }
}
