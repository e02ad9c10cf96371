package viewsupport;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap<Object, Object> viewCache = new WeakHashMap<>();
}
