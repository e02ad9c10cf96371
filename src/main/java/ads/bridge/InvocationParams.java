/*
 * Mutable parameter bag: an index, the arguments, a count and two class references.
 */
package ads.bridge;

import java.util.List;

public final class InvocationParams {
    public int index;
    public List args;
    public int count;
    public Class matcherClass;
    public Class listArgsClass;
}
