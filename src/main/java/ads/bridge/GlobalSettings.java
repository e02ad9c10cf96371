/*
 * Static slot for the active SdkSettings, which stays null until assigned.
 */
package ads.bridge;

public final class GlobalSettings {
    public static SdkSettings current;
}
