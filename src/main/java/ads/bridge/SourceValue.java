/*
 * A marker interface with no methods.
 */
package ads.bridge;

public interface SourceValue {
}
