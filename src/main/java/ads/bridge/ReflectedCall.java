/*
 * Callable entry that takes an argument list and a CallContext and returns a result.
 */
package ads.bridge;

import java.util.ArrayList;

import calls.CallContext;

public interface ReflectedCall {
    Object call(ArrayList list, CallContext context);
}
