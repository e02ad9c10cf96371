/*
 * Callback that receives a proxy, the invoked method and its arguments, shaped like a dynamic
 * proxy handler.
 */
package ads.bridge;

import java.lang.reflect.Method;

public interface InvocationListener {
    void onInvoke(Object proxy, Method method, Object[] args);
}
