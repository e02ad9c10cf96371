/*
 * Holds a reference to a controller object of any type.
 */
package ads.bridge;

public final class TaskHandler {
    public final Object controller;

    public TaskHandler(Object controller) {
        this.controller = controller;
    }
}
