/*
 * A Placement subclass whose constructor ignores its kind argument.
 */
package ads.bridge;

public final class ServiceHolder extends Placement {
    public ServiceHolder(int kind) {
    }
}
