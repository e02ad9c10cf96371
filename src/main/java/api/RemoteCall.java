/*
 * Callback that receives a client object and a source object, both untyped.
 */
package api;

public interface RemoteCall {
    void accept(Object client, Object source);
}
