/*
 * Adds an onError path to api.ResultCallback, so implementers handle both outcomes.
 */
package credentialmanager;

public interface ResultCallback extends api.ResultCallback {
    void onError(Object error);
}
