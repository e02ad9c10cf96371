/*
 * Marker interface with no methods, implemented by ServiceClient.
 */
package remote;

public interface ClientRef {
}
