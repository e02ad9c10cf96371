/*
 * Callback that delivers ad data together with an error.
 */
package ads.bridge;

public interface AdSender {
    void send(AdData data, AdError error);
}
