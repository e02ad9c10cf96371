/*
 * Final subclass that hands its three constructor arguments unchanged to
 * adnetwork.InterstitialRequester and adds nothing else.
 */
package altnetwork;

import adnetwork.RequestConfig;

public final class InterstitialRequester extends adnetwork.InterstitialRequester {
    public InterstitialRequester(Object requestBuilder, RequestConfig config, Object services) {
        super(requestBuilder, config, services);
    }
}
