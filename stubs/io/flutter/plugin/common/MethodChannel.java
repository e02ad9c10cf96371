// Stand-in for Flutter's MethodChannel: its reply interface.
package io.flutter.plugin.common;

public final class MethodChannel {
    /**
     * Flutter's Result also declares success and notImplemented; this one declares only error.
     */
    public interface Result {
        void error(String errorCode, String errorMessage, Object errorDetails);
    }
}
