/*
 * Marker interface for ad formats; it declares no methods.
 */
package ads.bridge;

public interface AdFormat {
}
