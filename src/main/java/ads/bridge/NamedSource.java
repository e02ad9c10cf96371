/*
 * Pairs a name with a SourceValue for callers that need both.
 */
package ads.bridge;

public interface NamedSource {
    String getName();

    SourceValue getSource();
}
