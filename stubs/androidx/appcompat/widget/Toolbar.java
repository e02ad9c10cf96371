// Stand-in for appcompat's Toolbar: holds its menu host helper (I) and its item-click listener (K); u() shows its overflow menu.
package androidx.appcompat.widget;

import android.view.MenuItem;

public class Toolbar {
    public MenuHost I;
    public Object K;
    public boolean overflowShown;

    public boolean u() {
        this.overflowShown = true;
        return true;
    }

    public interface MenuHost {
        boolean a(MenuItem item);
    }
}
