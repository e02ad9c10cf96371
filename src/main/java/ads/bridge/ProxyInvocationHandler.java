package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

public final class ProxyInvocationHandler implements InvocationHandler {
    // Name of the proxied method that hands back the wrapped delegate
    public static final String DELEGATE_METHOD = StringFog.decrypt("", "");
    public final Object delegate;
    public final InvocationListener interceptor;

    public ProxyInvocationHandler(Object delegate, InvocationListener listener) {
        this.delegate = delegate;
        this.interceptor = listener;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        String name = method.getName();
        int hashCode = name.hashCode();
        Object delegate = this.delegate;
        if (hashCode == 1622498214) {
            String delegateMethod = ProxyInvocationHandler.DELEGATE_METHOD;
            if (name.equals(delegateMethod)) {
                try {
                    String methodName = method.getName();
                    if (methodName.hashCode() != 1622498214) {
                        return null;
                    }
                    if (methodName.equals(delegateMethod)) {
                        return delegate;
                    }
                    return null;
                } catch (Throwable th) {
                    LogUtil.logError(StringFog.decrypt("", ""),
                            StringFog.decrypt("", "") + method.getName(), th, true);
                    return null;
                }
            }
        }
        try {
            this.interceptor.onInvoke(proxy, method, args);
        } catch (Throwable th) {
            LogUtil.logError(StringFog.decrypt("", ""),
                    new StringBuilder()
                    .append(StringFog.decrypt("", ""))
                    .append(delegate != null ? delegate.toString() : StringFog.decrypt("", ""))
                    .append(StringFog.decrypt("", "")).append(method.getName()).toString(),
                    th, true);
        }
        if (delegate != null) {
            return method.invoke(delegate, args);
        }
        if (!Object.class.equals(method.getDeclaringClass())) {
            return null;
        }
        Object[] objArr = args;
        if (args != null) {
            try {
                ArrayList arrayList = new ArrayList();
                for (Object arg : args) {
                    Object element;
                    if (Proxy.isProxyClass(arg.getClass())) {
                        element = Proxy.getInvocationHandler(arg);
                    } else {
                        element = arg;
                    }
                    arrayList.add(element);
                }
                objArr = arrayList.toArray();
            } catch (Throwable th2) {
                LogUtil.logError(StringFog.decrypt("", ""),
                        StringFog.decrypt("", ""), th2, true);
            }
        }
        return method.invoke(this, objArr);
    }
}
