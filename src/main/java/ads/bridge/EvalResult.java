/*
 * Immutable wrapper for a single evaluation outcome, which may be null.
 */
package ads.bridge;

public final class EvalResult {
    public final Object value;

    public EvalResult(Object value) {
        this.value = value;
    }
}
