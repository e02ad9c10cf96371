/*
 * Marker interface with no methods.
 */
package ads.bridge;

public interface AdCallback {
}
