/*
 * Click listener that wraps another one: each click is first given to the tracker, a tracker error
 * is logged without stopping the click, and then the wrapped listener runs if there is one.
 */
package ads.bridge;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class TrackingClickListener extends ListenerWrapper implements View.OnClickListener {

    public static final String TAG = StringFog.decrypt("", "");
    public final ClickTracker tracker;

    public TrackingClickListener(View.OnClickListener onClickListener, ClickTracker adClickTracker) {
        super(onClickListener);
        this.tracker = adClickTracker;
    }

    @Override
    public final void onClick(View view) {
        try {
            this.tracker.track(this, view);
        } catch (Throwable th) {
            String message = StringFog.decrypt("", "");
            LogUtil.logError(TrackingClickListener.TAG, message, th, false);
        }
        View.OnClickListener onClickListener = (View.OnClickListener) this.wrapped;
        // A null wrapped listener is allowed, in which case the click is only tracked.
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
