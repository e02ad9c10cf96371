/*
 * The constructor accepts a source object but stores nothing, so instances carry no state.
 */
package ads.bridge;

public final class EnvironmentInfo {
    public EnvironmentInfo(Object source) {
    }
}
