/*
 * Keeps a Window.Callback and a Menu, both fixed at construction; getMenu returns that same Menu
 * instance, never a copy.
 */
package appbar;

import android.view.Menu;
import android.view.Window;

public final class ToolbarMenuHost {
    public final Window.Callback windowCallback;
    public final Menu menu;

    public ToolbarMenuHost(Window.Callback windowCallback, Menu menu) {
        this.windowCallback = windowCallback;
        this.menu = menu;
    }

    public Menu getMenu() {
        return this.menu;
    }
}
