/*
 * Base of expression nodes, adding value extraction and a truthiness rule.
 */
package ads.bridge;

public abstract class Expr extends Evaluable {
    public final Object value(CommandContext context, LoadRequest scope) {
        return evaluate(context, scope).value;
    }

    public static boolean isTrue(Object value) {
        // A Boolean is taken as it is; any other non-null value counts as true, so 0 is true and
        // only null is false.
        return value instanceof Boolean ? (Boolean) value : value != null;
    }
}
