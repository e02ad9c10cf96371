/*
 * Immutable holder for one Dialog, set at construction.
 */
package dialogs;

import android.app.Dialog;

public final class DialogHost {
    public final Dialog dialog;

    public DialogHost(Dialog dialog) {
        this.dialog = dialog;
    }
}
