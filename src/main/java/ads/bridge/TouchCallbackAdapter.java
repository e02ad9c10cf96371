/*
 * Forwards touch events to another callback on the main thread.
 */
package ads.bridge;

import android.view.MotionEvent;
import android.view.View;

public final class TouchCallbackAdapter implements TouchCallback {
    public final TouchCallback callback;

    public TouchCallbackAdapter(TouchCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public final void onTouch(WrappedTouchListener listener, View view, MotionEvent event) {
        // The event is copied because the framework may recycle the original after onTouch
        // returns, before the posted callback runs.
        MotionEvent copy = MotionEvent.obtain(event);
        MainThreadPoster.post(() -> this.callback.onTouch(listener, view, copy));
    }
}
