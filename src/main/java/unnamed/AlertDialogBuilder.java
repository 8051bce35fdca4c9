/*
 * The Material-styled dialog builder: a DialogBuilder whose theme 0 means the app's default
 * alert dialog theme.
 */
package unnamed;

import android.content.Context;

public class AlertDialogBuilder extends DialogBuilder {
    public AlertDialogBuilder(Context context) {
        super(context, 0);
    }

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
