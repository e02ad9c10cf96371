/*
 * Predicate over arbitrary objects: matches reports whether the value fits the implementer's rule.
 */
package ads.bridge;

public interface Matcher {
    boolean matches(Object value);
}
