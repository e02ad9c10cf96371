/*
 * Holds a single EditText for code that needs the field.
 */
package adbridge;

import android.widget.EditText;

public final class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
