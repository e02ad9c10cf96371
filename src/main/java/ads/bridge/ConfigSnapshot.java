/*
 * Mutable holder for a single enabled flag, which is false until set.
 */
package ads.bridge;

public final class ConfigSnapshot {
    public boolean enabled;
}
