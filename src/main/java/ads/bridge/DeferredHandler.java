/*
 * Immutable holder for a single PairTask.
 */
package ads.bridge;

public final class DeferredHandler {
    public final PairTask task;

    public DeferredHandler(PairTask task) {
        this.task = task;
    }
}
