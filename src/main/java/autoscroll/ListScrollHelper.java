/*
 * Auto-scrolls a PopupListView with a ScrollRamp: start sets its flags and posts a step on the
 * next animation frame, and shouldAnimate says whether scrolling can go on.
 */
package autoscroll;

import android.widget.ListView;

import widget.PopupListView;

public final class ListScrollHelper {
    public final PopupListView targetView;
    public final ListView listView;
    public final ScrollRamp scroller;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ListScrollHelper(PopupListView view, ScrollRamp scroller) {
        this.targetView = view;
        this.listView = view;
        this.scroller = scroller;
    }

    public void start() {
        this.animating = true;
        this.needsReset = true;
        this.needsCancel = true;
        this.targetView.postOnAnimation(new ads.bridge.ActionRunnable(this, 5));
    }

    public boolean shouldAnimate() {
        float velocity = this.scroller.targetVelocity;
        // Velocity sign picks direction: 3.0 checks canScrollList(1), -3.0 checks -1, and 0
        // returns false without asking the list.
        return velocity != 0.0F && this.listView.canScrollList(velocity > 0.0F ? 1 : -1);
    }
}
