/*
 * Mutable holder for invocation parameters, plus a matcher and an argument list that stay null
 * until set.
 */
package ads.bridge;

public final class InvocationBuilder {
    public final Object params = new InvocationParams();
    public Matcher matcher;
    public ListArgs argList;
}
