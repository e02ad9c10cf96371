/*
 * Banner variant of AdRequester that adds no behaviour of its own.
 */
package adnetwork;

public class BannerRequester extends AdRequester {
    public BannerRequester(Object requestBuilder, RequestConfig config, Object services) {
        super(requestBuilder, config, services);
    }
}
