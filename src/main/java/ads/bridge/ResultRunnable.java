/*
 * When run, reports an outcome to the LoadListener: kind 1 reports the ad as loaded, and any other
 * kind reports an error with the fixed message no ad.
 */
package ads.bridge;

public final class ResultRunnable implements Runnable {
    public final int kind;
    public final ParsedAd ad;
    public final LoadListener listener;

    public ResultRunnable(ParsedAd ad, LoadListener listener, int kind) {
        this.kind = kind;
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            this.listener.onLoaded(this.ad);
        } else {
            this.listener.onError(this.ad, "no ad");
        }
    }
}
