/* A dialog's own "keep" button: closes the dialog. */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final byte kind;
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog, byte kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the dialog on every click, whichever view was clicked and whatever kind holds.
        dialog.dismiss();
    }
}
