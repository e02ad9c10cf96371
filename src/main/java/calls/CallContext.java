/*
 * Interface with no methods of its own.
 */
package calls;

public interface CallContext {
}
