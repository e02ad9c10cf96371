/*
 * Wraps an object built elsewhere and hands it back through get().
 */
package adbridge;

public interface BuilderWrapper {
    Object get();
}
