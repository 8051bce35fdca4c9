/* Closes the import progress dialog when the user cancels it. */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class ProgressCancelListener implements DialogInterface.OnCancelListener {
    public final byte kind;
    public final Dialog2 progress;
    public final String title;

    /**
     * Keeps the wrapper, not its dialog; the dialog field is read only when the cancel happens.
     */
    public ProgressCancelListener(Dialog2 progress, String title, byte kind) {
        this.kind = kind;
        this.progress = progress;
        this.title = title;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Dismisses only when that field holds an android Dialog; any other value, including null,
        // is left alone.
        if (progress.dialog instanceof Dialog) {
            ((Dialog) progress.dialog).dismiss();
        }
    }
}
