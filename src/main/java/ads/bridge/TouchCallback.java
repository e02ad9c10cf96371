/*
 * A callback that receives a touch event together with the wrapped listener and the view.
 */
package ads.bridge;

import android.view.MotionEvent;
import android.view.View;

public interface TouchCallback {
    void onTouch(WrappedTouchListener listener, View view, MotionEvent event);
}
