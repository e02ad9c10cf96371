/*
 * Records one kind code in a shared results list and, for kind 0, logs the name and the whole list
 * under the controller's tag.
 */
package ads.bridge;

import java.util.ArrayList;

public final class ReportTask extends WorkItem {
    public final AdUnitController controller;
    public final String name;
    public final ArrayList results;
    public final int kind;

    public ReportTask(AdUnitController controller, String name, ArrayList results, int kind) {
        this.controller = controller;
        this.name = name;
        this.results = results;
        this.kind = kind;
    }

    @Override
    public void runTask() {
        // Locks the list itself, so tasks sharing one list append and log one at a time. Example:
        // with results holding [2], a kind 0 task logs the name followed by [2, 0].
        synchronized (this.results) {
            this.results.add(this.kind);
            if (this.kind == 0) {
                AdQualityLogger.logDebug(this.controller.getTag(), this.name + this.results);
            }
        }
    }
}
