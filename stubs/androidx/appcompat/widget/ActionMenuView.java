// Stand-in for appcompat's ActionMenuView: holds its item-click listener and menu callback.
package androidx.appcompat.widget;

import menu.MenuCallback;
import widget.ItemClickListener;

/**
 * A plain class; appcompat's ActionMenuView is a view.
 */
public class ActionMenuView {
    public ItemClickListener mOnMenuItemClickListener;
    public MenuCallback mMenuBuilderCallback;
}
