/*
 * The app's alert dialog: a BaseDialog (AppCompat AlertDialog) that DialogBuilder creates and fills with
 * title, message, view and buttons.
 */
package unnamed;

import android.content.Context;

public class InviteDialog extends BaseDialog {
    public InviteDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public InviteDialog(Context context) {
        super(context, 0);
    }
}
