/*
 * Holds a replaceable MethodChannel.Result and an AtomicBoolean flag that starts false.
 */
package app;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ShareResult {
    public MethodChannel.Result callback;
    public final AtomicBoolean handled = new AtomicBoolean();
}
