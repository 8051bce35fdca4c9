/*
 * Gives the app's dialogs their rounded background before they are shown.
 */
package unnamed;

import android.app.Dialog;

import com.example.hxhapp.R;

public final class DialogHelper {
    /**
     * A null dialog, or one with no window yet, is left as it is with no error.
     */
    public static void applyStyle(Dialog dialog) {
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.rounded_alert_dialog_background);
        }
    }

    /**
     * Same as applyStyle; both names lead to the one step.
     */
    public static void applyDialogStyle(Dialog dialog) {
        applyStyle(dialog);
    }

    public static void apply(Dialog dialog) {
        applyStyle(dialog);
    }

    /**
     * dialog must be non-null here: show is called even when applyStyle skipped it.
     */
    public static void show(Dialog dialog) {
        applyStyle(dialog);
        dialog.show();
    }
}
