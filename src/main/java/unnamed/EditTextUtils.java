/*
 * Reads an input field's text, trimmed.
 */
package unnamed;

import android.widget.EditText;

public final class EditTextUtils {
    public static String getText(EditText editText) {
        return String.valueOf(editText.getText()).trim();
    }
}
