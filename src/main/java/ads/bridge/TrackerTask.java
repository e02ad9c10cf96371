/*
 * Acts on a TrackKeeper while holding its lock: kind 0 uploads through its channel, kind 1 clears
 * the tracked units, and any other kind marks it stopped. A null tracker does nothing.
 */
package ads.bridge;

public final class TrackerTask extends BaseTask {
    public final Object tracker;
    public final int kind;

    public TrackerTask(Object tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void runTask() {
        TrackKeeper keeper = (TrackKeeper) this.tracker;
        if (keeper == null) {
            return;
        }
        // Holding the keeper's lock keeps these actions from interleaving with its synchronized
        // track calls.
        synchronized (keeper) {
            switch (this.kind) {
                case 0:
                    ((EventUploader) keeper.channel).upload();
                    return;
                case 1:
                    keeper.units.clear();
                    return;
                default:
                    keeper.stopped = true;
            }
        }
    }
}
