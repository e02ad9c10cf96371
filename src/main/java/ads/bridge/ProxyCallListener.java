/*
 * Logs every proxied method call as a debug line: the listener's name joined to the method name,
 * plus the arguments as text.
 */
package ads.bridge;

import java.lang.reflect.Method;
import java.util.Arrays;

public final class ProxyCallListener implements InvocationListener {
    public final String name;
    public final boolean forced;

    public ProxyCallListener(JsBridgeHandlers owner, String name, boolean forced, LoadRequest request) {
        this.name = name;
        this.forced = forced;
    }

    @Override
    public final void onInvoke(Object proxy, Method method, Object[] args) {
        // Null args, which a proxy passes for no-argument methods, are logged as null rather than
        // as an empty list.
        AdQualityLogger.logDebugInternal(ProxySupport.TAG, ProxySupport.TAG, this.name + "." + method.getName(),
                args != null ? Arrays.toString(args) : null, this.forced);
    }
}
