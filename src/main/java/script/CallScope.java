/*
 * Empty marker interface; it declares no methods of its own.
 */
package script;

public interface CallScope {
}
