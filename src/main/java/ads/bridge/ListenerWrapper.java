/*
 * Base for wrappers that keep the object they wrap in the final field wrapped.
 */
package ads.bridge;

public abstract class ListenerWrapper {
    public final Object wrapped;

    public ListenerWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
