/*
 * Declares no members.
 */
package ads.bridge;

public final class Settings {
}
