/*
 * Holds one AdUtils reference so it can be passed around as a single object.
 */
package ads.bridge;

public final class ListHolder {
    public final AdUtils utils;

    public ListHolder(AdUtils utils) {
        this.utils = utils;
    }
}
