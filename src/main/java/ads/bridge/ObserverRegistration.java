/*
 * Keeps a reference to one ObserverBinder.
 */
package ads.bridge;

public final class ObserverRegistration {
    public final ObserverBinder holder;

    public ObserverRegistration(ObserverBinder holder) {
        this.holder = holder;
    }
}
