/*
 * Logs a message through AdQualityLogger.logInfoWith, passing TAG as both of its first two
 * arguments.
 */
package logging;

import ads.bridge.AdQualityLogger;

public final class TraceLogger {
    public static final String TAG = "TraceLogger";

    public static void log(String message) {
        AdQualityLogger.logInfoWith(TAG, TAG, message, true);
    }
}
