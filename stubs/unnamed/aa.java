/* Stand-in for AppCompat's AlertDialog under its obfuscated name: the dialog a z9 builder creates. */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class aa extends AlertDialog {
    public aa(Context context, int themeResId) {
        super(context, themeResId);
    }
}
