/*
 * Holds only a log tag constant.
 */
package ads.bridge;

public final class TimingLog {
    public static final String TAG = "TimingLog";
}
