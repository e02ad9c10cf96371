/*
 * Immutable named player event.
 */
package ads.bridge;

public final class PlayerEvent {
    public final String name;

    public PlayerEvent(String name) {
        this.name = name;
    }
}
