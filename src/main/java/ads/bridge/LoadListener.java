/*
 * Callback for ad load outcomes: onLoaded receives the parsed ad, and onError receives the ad plus
 * a message.
 */
package ads.bridge;

public interface LoadListener {
    void onLoaded(ParsedAd ad);

    void onError(ParsedAd ad, String message);
}
