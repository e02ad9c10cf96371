/*
 * Lets a TouchCallback observe each touch before the wrapped listener handles it and decides
 * whether it is consumed.
 */
package ads.bridge;

import android.view.MotionEvent;
import android.view.View;

public final class WrappedTouchListener extends ListenerWrapper implements View.OnTouchListener {
    public final TouchCallback callback;

    public WrappedTouchListener(View.OnTouchListener listener, TouchCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Catching Throwable means a failing callback is only logged and the wrapped listener
        // still runs.
        try {
            this.callback.onTouch(this, view, event);
        } catch (Throwable th) {
            LogUtil.logError(TrackingClickListener.TAG, String.valueOf(th), th, false);
        }
        View.OnTouchListener listener = (View.OnTouchListener) this.wrapped;
        // With no wrapped listener the event is reported as not consumed.
        return listener != null && listener.onTouch(view, event);
    }
}
