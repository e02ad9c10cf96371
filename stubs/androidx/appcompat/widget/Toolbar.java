// Stand-in for appcompat's Toolbar: holds its menu host helper and its item-click listener; showOverflowMenu() shows its overflow menu.
package androidx.appcompat.widget;

import android.view.MenuItem;

public class Toolbar {
    public MenuHost mMenuHostHelper;
    public Object mOnMenuItemClickListener;
    public boolean overflowShown;

    /**
     * Always true, unlike appcompat, which can return false.
     */
    public boolean showOverflowMenu() {
        this.overflowShown = true;
        return true;
    }

    public interface MenuHost {
        boolean onMenuItemSelected(MenuItem item);
    }
}
