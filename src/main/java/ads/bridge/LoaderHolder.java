/*
 * Wraps one AdLoader reference so it can be passed around as a single holder object.
 */
package ads.bridge;

public final class LoaderHolder {
    public final AdLoader loader;

    public LoaderHolder(AdLoader loader) {
        this.loader = loader;
    }
}
