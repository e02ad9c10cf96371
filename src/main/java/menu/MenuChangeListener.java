/*
 * Callbacks for menu changes, with a closing flag, and for a submenu opening.
 */
package menu;

public interface MenuChangeListener {
    void onMenuChanged(MenuModel menu, boolean closing);

    boolean onSubMenuOpen(MenuModel menu);
}
