/*
 * Player event name bundled with its argument values.
 */
package ads.bridge;

public final class PlayerEventArgs {
    public final String name;
    public final Object[] values;

    public PlayerEventArgs(String name, Object[] values) {
        this.name = name;
        this.values = values;
    }
}
