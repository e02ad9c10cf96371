/*
 * Empty marker interface; it declares no methods of its own.
 */
package transport;

public interface Transport {
}
