/*
 * Empty marker interface; it declares no methods of its own.
 */
package resources;

public interface ResourceProvider {
}
