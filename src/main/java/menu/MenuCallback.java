/*
 * Callbacks for item clicks, which return a boolean, and for a menu closing.
 */
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemClick(MenuModel menu, MenuItem item);

    void onMenuClosed(MenuModel menu);
}
