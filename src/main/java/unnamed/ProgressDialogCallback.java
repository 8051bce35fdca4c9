/* Closes the export progress dialog once the background export has finished. */
package unnamed;

import android.app.Dialog;

public final class ProgressDialogCallback implements ValueProducer {
    public final Object owner;
    public final Dialog dialog;
    public final byte kind;

    public ProgressDialogCallback(Object owner, Dialog dialog, byte kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object value) {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
