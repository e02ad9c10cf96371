/*
 * Supplies a delegate object; get returns it unless an implementation overrides get.
 */
package ads.bridge;

public interface ValueProvider {
    Object getDelegate();

    default Object get() {
        return getDelegate();
    }
}
