/*
 * Interstitial variant of AdRequester that adds no behaviour of its own.
 */
package adnetwork;

public class InterstitialRequester extends AdRequester {
    public InterstitialRequester(Object requestBuilder, RequestConfig config, Object services) {
        super(requestBuilder, config, services);
    }
}
