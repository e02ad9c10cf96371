/*
 * Callback that receives one untyped result; credentialmanager.ResultCallback extends it with an
 * error path.
 */
package api;

public interface ResultCallback {
    void onResult(Object result);
}
