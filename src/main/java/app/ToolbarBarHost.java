/*
 * Keeps the Window.Callback passed in at construction; the reference never changes.
 */
package app;

import android.view.Window;

public class ToolbarBarHost {
    public final Window.Callback windowCallback;

    public ToolbarBarHost(Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
    }
}
