/*
 * Immutable wrapper that carries a single result value, which may be null.
 */
package results;

public class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}
