/*
 * Closes a closeable and swallows any exception, including the NullPointerException raised for a
 * null argument.
 */
package util;

import java.io.Closeable;

public final class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
