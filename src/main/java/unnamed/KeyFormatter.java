/* Text helpers for form fields. */
package unnamed;

import android.widget.TextView;

public abstract class KeyFormatter {
    public static String textOf(TextView view) {
        return view.getText().toString().trim();
    }
}
