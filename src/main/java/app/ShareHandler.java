/*
 * Holds the ShareResult it was built with; the reference never changes.
 */
package app;

public final class ShareHandler {
    public final ShareResult result;

    public ShareHandler(ShareResult result) {
        this.result = result;
    }
}
