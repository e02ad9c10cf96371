/*
 * Holds what an ad load needs: the request builder, the RequestConfig, the services object, and
 * the last AdRequest given to load(). load only records the request, and each call replaces the
 * previous one.
 */
package adnetwork;

import com.google.android.gms.ads.AdRequest;

public class AdRequester {
    public final Object requestBuilder;
    public final RequestConfig config;
    public final Object services;
    public AdRequest request;

    public AdRequester(Object requestBuilder, RequestConfig config, Object services) {
        this.requestBuilder = requestBuilder;
        this.config = config;
        this.services = services;
    }

    public void load(AdRequest request) {
        this.request = request;
    }
}
