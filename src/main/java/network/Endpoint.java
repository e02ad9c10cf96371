/*
 * Immutable holder for one URL string, set at construction.
 */
package network;

public final class Endpoint {
    public final String url;

    public Endpoint(String url) {
        this.url = url;
    }
}
