/*
 * Immutable wrapper around a single untyped controller reference.
 */
package ads.bridge;

public final class ControllerEntry {
    public final Object controller;

    public ControllerEntry(Object controller) {
        this.controller = controller;
    }
}
