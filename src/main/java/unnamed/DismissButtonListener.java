/* A dialog's own cancel button: closes the dialog. */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DismissButtonListener implements View.OnClickListener {
    public final byte kind;
    public final Dialog dialog;

    public DismissButtonListener(Dialog dialog, byte kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses the dialog; neither the clicked view nor kind is looked at.
        dialog.dismiss();
    }
}
