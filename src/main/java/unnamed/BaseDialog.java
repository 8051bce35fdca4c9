/*
 * Base of the app's alert dialogs: an AppCompat AlertDialog that the dialog builders can
 * construct directly with a theme.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class BaseDialog extends AlertDialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
