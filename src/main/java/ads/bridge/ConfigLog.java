/*
 * Holds only a logging tag constant.
 */
package ads.bridge;

public final class ConfigLog {
    public static final String TAG = "ConfigLog";
}
