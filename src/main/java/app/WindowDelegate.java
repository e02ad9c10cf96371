/*
 * Delivers onPanelClosed to the window's callback on behalf of a PanelState.
 */
package app;

import android.view.Menu;
import android.view.Window;

public class WindowDelegate {
    public final Window window;
    public PanelState[] panels;
    public boolean hasActionBar;
    public boolean destroyed;

    public WindowDelegate(Window window) {
        this.window = window;
    }

    public void callOnPanelClosed(int featureId, PanelState panel, Menu menu) {
        if (menu == null && panel != null) {
            menu = panel.menu;
        }
        // An already-closed panel, a missing window callback or a destroyed delegate each suppress
        // the callback.
        if (panel != null && !panel.isOpen) {
            return;
        }
        Window.Callback callback = window.getCallback();
        if (callback != null && !destroyed) {
            callback.onPanelClosed(featureId, menu);
        }
    }

    public void closePanel(PanelState panel, boolean doCallback) {
        // The callback must run before isOpen is cleared, because callOnPanelClosed returns early
        // for a closed panel.
        if (doCallback) {
            callOnPanelClosed(panel.featureId, panel, null);
        }
        panel.isOpen = false;
    }
}
