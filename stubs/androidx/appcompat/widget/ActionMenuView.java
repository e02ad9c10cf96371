// Stand-in for appcompat's ActionMenuView: holds its item-click listener (C) and menu callback (x).
package androidx.appcompat.widget;

import menu.MenuCallback;
import widget.ItemClickListener;

public class ActionMenuView {
    public ItemClickListener C;
    public MenuCallback x;
}
