/*
 * Subscriber for MessageHub; onMessage receives each published object.
 */
package ads.bridge;

public interface MessageSource {
    void onMessage(Object message);
}
