/*
 * Trimmed text of an input field; "" for a missing field.
 */
package unnamed;

import android.widget.EditText;

public final class TextInputUtil {
    public static String textOf(EditText field) {
        return field == null || field.getText() == null ? "" : field.getText().toString().trim();
    }
}
