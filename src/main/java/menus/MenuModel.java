/*
 * MenuBuilder subclass exposing pause and resume of item-change dispatch, so stopUpdates and
 * startUpdates can bracket a batch of edits.
 */
package menus;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

public class MenuModel extends MenuBuilder {

    public MenuModel(Context context) {
        super(context);
    }

    public void stopUpdates() {
        stopDispatchingItemsChanged();
    }

    public void startUpdates() {
        startDispatchingItemsChanged();
    }
}
