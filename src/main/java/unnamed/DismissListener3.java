/*
 * A dialog button listener that just closes the dialog (the cancel and close buttons; kind only
 * tells the call sites apart).
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListener3 implements DialogInterface.OnClickListener {
    public final byte kind;

    public DismissListener3(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
