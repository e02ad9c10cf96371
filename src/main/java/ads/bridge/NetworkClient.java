/*
 * Empty marker interface for network client implementations.
 */
package ads.bridge;

public interface NetworkClient {
}
