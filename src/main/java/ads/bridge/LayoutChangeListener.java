/*
 * Keeps the ad container on top: whenever the observed view's layout changes, the container is
 * brought to the front of its parent's drawing order, and the old and new bounds are ignored.
 */
package ads.bridge;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final AdContainerView container;

    public LayoutChangeListener(AdContainerView container) {
        this.container = container;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.container.bringToFront();
    }
}
