/*
 * Command context that also carries a name and a bridge reference; CommandHandler's default handle
 * casts to this type.
 */
package ads.bridge;

public class ConfigHolder extends CommandContext {
    public final String name;
    public final Object bridge;

    public ConfigHolder(String name, Object bridge) {
        this.name = name;
        this.bridge = bridge;
    }
}
