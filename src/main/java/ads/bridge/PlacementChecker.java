/*
 * Predicate that reports whether a placement id matches the implementer's rule.
 */
package ads.bridge;

public interface PlacementChecker {
    boolean matches(String placementId);
}
