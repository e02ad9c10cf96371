/*
 * Empty marker interface; it declares no methods of its own.
 */
package session;

public interface SessionConfig {
}
