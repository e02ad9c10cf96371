/*
 * Anything that can be told to refresh itself.
 */
package ads.bridge;

public interface Refreshable {
    void refresh();
}
