/*
 * List view that skips drawable-state updates while hoverRunnable is set, and updates normally
 * once it is null again.
 */
package widget;

import android.content.Context;
import android.widget.ListView;

public class PopupListView extends ListView {
    public Runnable hoverRunnable;

    public PopupListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        if (this.hoverRunnable == null) {
            super.drawableStateChanged();
        }
    }
}
