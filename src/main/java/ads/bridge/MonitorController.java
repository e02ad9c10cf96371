/*
 * Keeps a reference to the Monitor it drives.
 */
package ads.bridge;

public final class MonitorController {
    public final Monitor monitor;

    public MonitorController(Monitor monitor) {
        this.monitor = monitor;
    }
}
