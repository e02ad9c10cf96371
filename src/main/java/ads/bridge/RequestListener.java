/*
 * Receives request completion, failure with an error text, status changes and progress updates.
 */
package ads.bridge;

public interface RequestListener {
    void onRequestCompleted(AdResult result);

    void onRequestFailed(AdResult result, String error);

    void onStatusChanged(int status);

    void onProgressChanged(int progress);
}
