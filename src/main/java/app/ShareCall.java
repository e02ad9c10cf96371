/*
 * Pairs a ShareHandler with a Flutter MethodChannel.Result, both fixed at construction.
 */
package app;

import io.flutter.plugin.common.MethodChannel;

public final class ShareCall {
    public final ShareHandler handler;
    public final MethodChannel.Result reply;

    public ShareCall(ShareHandler handler, MethodChannel.Result reply) {
        this.handler = handler;
        this.reply = reply;
    }
}
