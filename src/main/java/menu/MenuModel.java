/*
 * Menu that knows its parent; getRootMenu walks parents recursively and returns the topmost menu,
 * or itself when parent is null.
 */
package menu;

import android.content.Context;

public class MenuModel extends menus.MenuModel {
    public final MenuModel parent;

    public MenuModel(Context context, MenuModel parent) {
        super(context);
        this.parent = parent;
    }

    @Override
    public MenuModel getRootMenu() {
        return parent == null ? this : parent.getRootMenu();
    }
}
