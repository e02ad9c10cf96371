/*
 * Per-feature panel record read by WindowDelegate: featureId and menu are fixed, while isOpen
 * starts false.
 */
package app;

import menu.MenuModel;

public class PanelState {
    public final int featureId;
    public final MenuModel menu;
    public boolean isOpen;

    public PanelState(int featureId, MenuModel menu) {
        this.featureId = featureId;
        this.menu = menu;
    }
}
