/*
 * Final subclass that passes the request builder, config and services straight to
 * adnetwork.BannerRequester.
 */
package altnetwork;

import adnetwork.RequestConfig;

public final class BannerRequester extends adnetwork.BannerRequester {
    public BannerRequester(Object requestBuilder, RequestConfig config, Object services) {
        super(requestBuilder, config, services);
    }
}
